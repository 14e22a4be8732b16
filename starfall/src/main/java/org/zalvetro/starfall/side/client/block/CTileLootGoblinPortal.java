/*
 * Client-side portal tile that drives a GeckoLib animation from the synced animation state. Server
 * data reaches handleUpdateTag both directly and through onDataPacket, updating state, facing and
 * start tick. The animation predicate then starts the hold animation while the state is PLAYING
 * and stops it otherwise. handleUpdateTag also clears the controller's animation when the portal
 * leaves PLAYING. While playing, the render box becomes infinite so animated content outside the
 * block is not culled.
 */
package org.zalvetro.starfall.side.client.block;

import javax.annotation.Nonnull;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;

import org.zalvetro.starfall.common.block.TileLootGoblinPortal;
import org.zalvetro.starfall.common.lootgoblin.PortalAnimationState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.particles.integration.GeckoParticleListener;

/**
 * Client-side TileEntity for the portal. Implements IAnimatable so GeckoLib
 * can animate it; the animation plays while animationState is PLAYING.
 */
public class CTileLootGoblinPortal extends TileLootGoblinPortal implements IAnimatable {

    /**
     * One factory per tile, returned by getFactory so GeckoLib keeps animation data per instance.
     */
    private final AnimationFactory factory = new AnimationFactory(this);
    private AnimationController<CTileLootGoblinPortal> controller;

    // ── GeckoLib animation wiring ─────────────────────────────────────────────

    @Override
    public void registerControllers(AnimationData data) {
        // Kept in a field so handleUpdateTag can reset it; it stays null until GeckoLib calls
        // registerControllers.
        controller = new AnimationController<>(this, "controller", 0, this::animationPredicate);
        // Particle listener oriented by the yaw of the block facing
        float rotationYaw = getFacing().func_185119_l();
        controller.registerParticleListener(GeckoParticleListener.tile(rotationYaw));
        data.addAnimationController(controller);
    }

    private <E extends CTileLootGoblinPortal> PlayState animationPredicate(AnimationEvent<E> event) {
        if (animationState == PortalAnimationState.PLAYING) {
            AnimationController<?> ctrl = event.getController();
            // Sets the animation only when it is not already current, so repeated predicate calls
            // do not restart playAndHold from the first frame.
            if (ctrl.getCurrentAnimation() == null
                    || !ctrl.getCurrentAnimation().animationName.equals("animation")) {
                ctrl.setAnimation(new AnimationBuilder().playAndHold("animation"));
            }
            return PlayState.CONTINUE;
        }
        // Any state other than PLAYING stops the controller.
        return PlayState.STOP;
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    // ── Rendering optimisation ────────────────────────────────────────────────

    @Override
    public double func_145833_n() {
        // 128^2 render distance
        return 128 * 128;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        return true;
    }

    @Nonnull
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // While playing, the portal is never culled by bounds.
        if (animationState == PortalAnimationState.PLAYING) {
            // Infinite AABB — the animation can put content outside the block bounds
            return INFINITE_EXTENT_AABB;
        }
        // Expanded tile bounds when idle
        return new AxisAlignedBB(field_174879_c).func_72314_b(5, 3, 5).func_72314_b(0, 256, 0);
    }

    // ── NBT sync ──────────────────────────────────────────────────────────────

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        // Packet updates go through the same parsing as the initial update tag.
        handleUpdateTag(pkt.func_148857_g());
    }

    @Override
    public void handleUpdateTag(@Nonnull NBTTagCompound tag) {
        super.handleUpdateTag(tag);

        // Each key is applied only when present, so absent keys keep their current values.
        if (tag.func_74764_b("animState")) {
            animationState = PortalAnimationState.fromOrdinal(tag.func_74762_e("animState"));
        }
        if (tag.func_74764_b("facing")) {
            facing = EnumFacing.func_176731_b(tag.func_74762_e("facing"));
        }
        if (tag.func_74764_b("animStartTick")) {
            animationStartTick = tag.func_74763_f("animStartTick");
        }

        // Reset controller so it picks up the new animation state
        if (animationState != PortalAnimationState.PLAYING && controller != null) {
            controller.setAnimation(null);
        }
    }
}
