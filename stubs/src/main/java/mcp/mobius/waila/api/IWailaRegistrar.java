// Stand-in for HWYLA: takes the providers of a plugin, per class.
package mcp.mobius.waila.api;

public interface IWailaRegistrar {
    void registerStackProvider(IWailaDataProvider provider, Class<?> block);

    void registerHeadProvider(IWailaDataProvider provider, Class<?> block);

    void registerTailProvider(IWailaDataProvider provider, Class<?> block);
}
