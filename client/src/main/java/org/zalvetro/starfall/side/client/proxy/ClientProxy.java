/*
 * Sets things up during pre-initialization: a creative tab whose icon is a bare item, the
 * registration and inventory model of the item reached through that tab, and the binding of
 * RenderTileFallenMeteor to the class that getClass returns for TileFallenMeteor. The parent
 * proxy's setup runs before any of this.
 */
package org.zalvetro.starfall.side.client.proxy;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.zalvetro.starfall.common.block.TileFallenMeteor;
import org.zalvetro.starfall.common.proxy.Proxy;
import org.zalvetro.starfall.side.client.render.RenderTileFallenMeteor;

public class ClientProxy extends Proxy {

    public static final CreativeTabs CREATIVE_TAB = new CreativeTabs("meteors") {

        // This Item is built once along with the tab, so every icon stack wraps the same Item,
        // whose registry name is starfall:tab_meteors.
        private final Item icon = new Item().setRegistryName(new ResourceLocation("starfall", "tab_meteors"));

        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(icon);
        }
    };

    @Override
    public void onInitialization(FMLPreInitializationEvent event) throws Exception {
        super.onInitialization(event);

        ForgeRegistries.ITEMS.register(CREATIVE_TAB.func_78016_d().func_77973_b());

        // The model location is built from the registry name's path, so a path of tab_meteors
        // gives starfall:tab_meteors#inventory for metadata 0.
        ModelLoader.setCustomModelResourceLocation(CREATIVE_TAB.func_78016_d().func_77973_b(), 0, new ModelResourceLocation("starfall:" + CREATIVE_TAB.func_78016_d().func_77973_b().getRegistryName().func_110623_a() + "#inventory"));
        ClientRegistry.bindTileEntitySpecialRenderer(getClass(TileFallenMeteor.class), new RenderTileFallenMeteor());
    }
}
