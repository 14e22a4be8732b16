// Stand-in for HWYLA: the tooltip settings handed to providers.
package mcp.mobius.waila.api;

public interface IWailaConfigHandler {
}
