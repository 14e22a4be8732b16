// Stand-in for HWYLA: a plugin that registers its providers.
package mcp.mobius.waila.api;

public interface IWailaPlugin {
    void register(IWailaRegistrar registrar);
}
