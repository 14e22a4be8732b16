// Stand-in for HWYLA: the tooltip's formats.
package mcp.mobius.waila.config;

public class FormattingConfig {
    public static String modNameFormat = "\u00a79\u00a7o%s";
}
