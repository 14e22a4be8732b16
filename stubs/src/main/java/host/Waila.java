// Stand-in host: HWYLA's registrar, keeping the providers per class, and its accessor of the tile looked at.
package host;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;
import net.minecraft.tileentity.TileEntity;

public final class Waila implements IWailaRegistrar {
    public static final Waila REGISTRAR = new Waila();

    public final Map<Class<?>, List<IWailaDataProvider>> stackProviders = new LinkedHashMap<>();
    public final Map<Class<?>, List<IWailaDataProvider>> headProviders = new LinkedHashMap<>();
    public final Map<Class<?>, List<IWailaDataProvider>> tailProviders = new LinkedHashMap<>();

    private Waila() {
    }

    @Override
    public void registerStackProvider(IWailaDataProvider provider, Class<?> block) {
        stackProviders.computeIfAbsent(block, k -> new ArrayList<>()).add(provider);
    }

    @Override
    public void registerHeadProvider(IWailaDataProvider provider, Class<?> block) {
        headProviders.computeIfAbsent(block, k -> new ArrayList<>()).add(provider);
    }

    @Override
    public void registerTailProvider(IWailaDataProvider provider, Class<?> block) {
        tailProviders.computeIfAbsent(block, k -> new ArrayList<>()).add(provider);
    }

    /** The providers for what is looked at: those registered for its class or a supertype. */
    public static List<IWailaDataProvider> providersFor(Map<Class<?>, List<IWailaDataProvider>> providers, Object target) {
        List<IWailaDataProvider> found = new ArrayList<>();
        providers.forEach((type, list) -> {
            if (type.isInstance(target)) {
                found.addAll(list);
            }
        });
        return found;
    }

    /**
     * The accessor answers only getTileEntity, with whatever tile was passed, null included;
     * HWYLA's own accessor also gives the world, player, block, position and server data.
     */
    public static IWailaDataAccessor accessor(TileEntity tile) {
        return () -> tile;
    }
}
