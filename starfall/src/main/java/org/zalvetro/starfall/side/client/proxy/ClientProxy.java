/*
 * Client-side setup run at pre-initialization, after the shared proxy setup. It starts GeckoLib
 * and its particle manager, then ties reloading of the portal particles to resource reloads. It
 * also registers the meteors tab's icon item with an inventory model, binds tile renderers for the
 * fallen meteor and the loot portal, and adds the portal item to the tab. The particle manager is
 * initialized before the reload listener that uses it is added.
 */
package org.zalvetro.starfall.side.client.proxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.zalvetro.starfall.common.block.TileFallenMeteor;
import org.zalvetro.starfall.common.block.TileLootGoblinPortal;
import org.zalvetro.starfall.common.lootgoblin.StarfallBlocks;
import org.zalvetro.starfall.common.proxy.Proxy;
import org.zalvetro.starfall.side.client.particle.LootPortalParticles;
import org.zalvetro.starfall.side.client.render.RenderTileFallenMeteor;
import org.zalvetro.starfall.side.client.render.RenderTileLootGoblinPortal;

import software.bernie.geckolib3.GeckoLib;
import software.bernie.geckolib3.particles.integration.GeckoParticleManager;

public class ClientProxy extends Proxy {

    /**
     * The icon is a bare Item that exists only for display. Each call to the icon method wraps
     * that same Item in a new stack, which is why onInitialization can call it repeatedly to reach
     * the Item.
     */
    public static final CreativeTabs CREATIVE_TAB = new CreativeTabs("meteors") {
        private final Item icon = new Item().setRegistryName(new ResourceLocation("starfall", "tab_meteors"));

        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(icon);
        }
    };

    @Override
    public void onInitialization(FMLPreInitializationEvent event) throws Exception {
        super.onInitialization(event);

        // Initialize GeckoLib for animation system
        GeckoLib.initialize();

        // Initialize GeckoParticleManager for Bedrock particle effects
        GeckoParticleManager.getInstance().initialize();
        
        // Register particle resource reload listener
        IResourceManager resourceManager = Minecraft.func_71410_x().func_110442_L();
        // If the resource manager does not support reload listeners, nothing is added and the
        // portal particles are not loaded here.
        if (resourceManager instanceof IReloadableResourceManager) {
            ((IReloadableResourceManager) resourceManager).func_110542_a(reloadedManager -> {
                // Clearing the cache first drops schemes from the previous resources before the
                // six portal particle files are read again.
                GeckoParticleManager.getInstance().clearSchemeCache();
                LootPortalParticles.loadParticles(reloadedManager);
            });
        }

        // The icon Item gets a registry entry here so a model location can be set for it.
        ForgeRegistries.ITEMS.register(CREATIVE_TAB.func_78016_d().func_77973_b());
        // The model name comes from the icon's registry path with meta 0, giving
        // "starfall:tab_meteors#inventory".
        ModelLoader.setCustomModelResourceLocation(CREATIVE_TAB.func_78016_d().func_77973_b(), 0,
                new ModelResourceLocation("starfall:" + CREATIVE_TAB.func_78016_d().func_77973_b().getRegistryName().func_110623_a() + "#inventory"));
        // Renderers are bound to the classes returned by Proxy.getClass for the common tile types.
        ClientRegistry.bindTileEntitySpecialRenderer(getClass(TileFallenMeteor.class), new RenderTileFallenMeteor());
        ClientRegistry.bindTileEntitySpecialRenderer(getClass(TileLootGoblinPortal.class), new RenderTileLootGoblinPortal());
        // Puts the portal item in the meteors tab.
        StarfallBlocks.LOOT_GOBLIN_PORTAL_ITEM.func_77637_a(CREATIVE_TAB);
    }
}
