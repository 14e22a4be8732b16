/*
 * Draws the loot chest GeckoLib model for loot goblin portal item stacks and picks the chest
 * texture from the stack's portal tier. getInstance hands out one shared renderer. Each item draw
 * first stores the chosen texture in currentTexture, binds it, and then renders the model with the
 * single shared animatable; getTextureLocation reports that stored texture. An exception during
 * the draw is swallowed, and the transform opened at the start is still closed afterwards.
 */
package org.zalvetro.starfall.side.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.zalvetro.starfall.common.item.ItemLootGoblinPortal;
import org.zalvetro.starfall.common.lootgoblin.PortalTier;
import org.zalvetro.starfall.side.client.model.LootChestItemAnimatable;
import org.zalvetro.starfall.side.client.model.ModelLootChestItem;

import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

/**
 * Renders the loot chest model for loot goblin portal items.
 */
public class RenderItemLootChest extends TileEntityItemStackRenderer implements IGeoRenderer<LootChestItemAnimatable> {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("starfall", "textures/entity/loot_portal/chest.png");

    /**
     * Created by getInstance on its first call and reused for every later call.
     */
    private static RenderItemLootChest instance;

    private final ModelLootChestItem model = new ModelLootChestItem();
    /**
     * Overwritten on each item draw before binding. It starts as the default so getTextureLocation
     * has a value before the first draw.
     */
    private ResourceLocation currentTexture = DEFAULT_TEXTURE;

    public static RenderItemLootChest getInstance() {
        if (instance == null) {
            instance = new RenderItemLootChest();
        }
        return instance;
    }

    @Override
    public void func_179022_a(ItemStack itemStack) {
        GlStateManager.func_179094_E();
        // These two calls place and scale the model for item display, inside the transform opened
        // just above; the closing call after the try undoes them.
        GlStateManager.func_179137_b(0.5, 0.0, 0.5);
        GlStateManager.func_179139_a(0.5, 0.5, 0.5);

        try {
            // Determine texture based on the portal tier of the stack
            currentTexture = getTextureForStack(itemStack);

            // The geometry comes from the location the provider gives for the shared animatable,
            // so every stack uses the same model and only the texture differs.
            GeoModel geoModel = model.getModel(model.getModelLocation(LootChestItemAnimatable.INSTANCE));
            if (geoModel != null) {
                Minecraft.func_71410_x().field_71446_o.func_110577_a(currentTexture);
                software.bernie.geckolib3.core.util.Color renderColor = software.bernie.geckolib3.core.util.Color.WHITE;
                // Each color channel is divided by 255 to give the 0 to 1 range passed to render.
                render(geoModel, LootChestItemAnimatable.INSTANCE, 0, renderColor.getRed() / 255f, renderColor.getGreen() / 255f, renderColor.getBlue() / 255f, renderColor.getAlpha() / 255f);
            }
        } catch (Exception e) {
            // Rendering errors are ignored
        }

        // Runs after the try even when an Exception was caught, so the transform opened at the
        // start is closed.
        GlStateManager.func_179121_F();
    }

    /**
     * Gets the appropriate texture resource location for the given item stack
     *
     * @param stack the item stack containing portal item data
     * @return the texture resource location for the portal's tier
     */
    private ResourceLocation getTextureForStack(ItemStack stack) {
        // Falls back to the default when the item isn't a portal, the tier name is null or empty,
        // the tier is unknown, or the tier has no chest texture. Example: a tier whose chest
        // texture is "gold.png" gives starfall:textures/entity/loot_portal/gold.png.
        if (stack.func_77973_b() instanceof ItemLootGoblinPortal) {
            String tierName = ItemLootGoblinPortal.getTier(stack);
            if (tierName != null && !tierName.isEmpty()) {
                PortalTier tier = PortalTier.get(tierName);
                if (tier != null && tier.getChestTexture() != null) {
                    return new ResourceLocation("starfall", "textures/entity/loot_portal/" + tier.getChestTexture());
                }
            }
        }
        return DEFAULT_TEXTURE;
    }

    @Override
    public ModelLootChestItem getGeoModelProvider() {
        return model;
    }

    @Override
    public ResourceLocation getTextureLocation(LootChestItemAnimatable instance) {
        // Returns the texture picked by the latest item draw; the argument is not used to choose
        // it.
        return currentTexture;
    }
}
