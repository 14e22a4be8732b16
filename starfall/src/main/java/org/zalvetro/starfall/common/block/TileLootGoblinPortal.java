package org.zalvetro.starfall.common.block;

import javax.annotation.Nonnull;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.zalvetro.starfall.common.lootgoblin.PortalAnimationState;

/**
 * Tile Entity for the Loot Goblin Portal block.
 * Stores runtime state needed across ticks and between chunk loads.
 */
public class TileLootGoblinPortal extends TileEntity {

    /**
     * Persisted by ordinal, so the order of PortalAnimationState constants must stay fixed once
     * worlds are saved.
     */
    protected PortalAnimationState animationState = PortalAnimationState.WAITING;

    /**
     * Stored facing, used when the portal block's state isn't available.
     */
    protected EnumFacing facing = EnumFacing.NORTH;

    /**
     * Offset from this portal's position to its chest position.
     */
    protected BlockPos chestOffset = BlockPos.field_177992_a; // ZERO

    /**
     * Meteor tier of this portal.
     */
    protected String meteorTier = "";

    /**
     * World time when the animation sequence started.
     */
    protected long animationStartTick = 0;

    // --- Getters & setters ---

    public PortalAnimationState getAnimationState() {
        return animationState;
    }

    public void setAnimationState(PortalAnimationState state) {
        this.animationState = state;
    }

    /**
     * Get the REAL facing of the portal - by asking the block
     */
    public EnumFacing getFacing() {
        // world and pos can be unset before the tile is attached, such as while it is being read
        // from NBT. In that case the stored value is used.
        if (field_145850_b != null && field_174879_c != null) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            if (state.func_177230_c() instanceof BlockLootGoblinPortal) {
                return state.func_177229_b(BlockLootGoblinPortal.FACING);
            }
        }
        return facing;
    }

    /**
     * @param facing The stored facing.
     */
    public void setFacing(EnumFacing facing) {
        this.facing = facing;
    }

    public BlockPos getChestOffset() {
        return chestOffset;
    }

    public void setChestOffset(BlockPos offset) {
        this.chestOffset = offset;
    }

    public String getMeteorTier() {
        return meteorTier;
    }

    public void setMeteorTier(String tier) {
        this.meteorTier = tier;
    }

    public long getAnimationStartTick() {
        return animationStartTick;
    }

    public void setAnimationStartTick(long tick) {
        this.animationStartTick = tick;
    }

    // --- NBT ---

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Every key is optional. An absent key leaves the field's default in place.
        if (compound.func_74764_b("animState"))
            animationState = PortalAnimationState.fromOrdinal(compound.func_74762_e("animState"));
        if (compound.func_74764_b("facing"))
            facing = EnumFacing.func_176731_b(compound.func_74762_e("facing"));
        // Only X is checked. A missing Y or Z reads as 0, as NBT getters do for absent keys.
        if (compound.func_74764_b("chestOffsetX"))
            chestOffset = new BlockPos(compound.func_74762_e("chestOffsetX"), compound.func_74762_e("chestOffsetY"), compound.func_74762_e("chestOffsetZ"));
        if (compound.func_74764_b("meteorTier"))
            meteorTier = compound.func_74779_i("meteorTier");
        if (compound.func_74764_b("animStartTick"))
            animationStartTick = compound.func_74763_f("animStartTick");
    }

    @Nonnull
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a("animState", animationState.ordinal());
        // This writes the stored field, not getFacing(), so keep it set with setFacing when the
        // block's facing changes.
        compound.func_74768_a("facing", facing.func_176736_b());
        compound.func_74768_a("chestOffsetX", chestOffset.func_177958_n());
        compound.func_74768_a("chestOffsetY", chestOffset.func_177956_o());
        compound.func_74768_a("chestOffsetZ", chestOffset.func_177952_p());
        compound.func_74778_a("meteorTier", meteorTier);
        // Written as a long so large world times are not truncated.
        compound.func_74772_a("animStartTick", animationStartTick);
        return compound;
    }

    // --- Sync to client ---

    @Override
    public NBTTagCompound func_189517_E_() {
        // The client reads these keys through the same read method, so names and types must match
        // the save format exactly.
        NBTTagCompound compound = super.func_189517_E_();
        // Write the same data so the client receives it on chunk load
        compound.func_74768_a("animState", animationState.ordinal());
        compound.func_74768_a("facing", facing.func_176736_b());
        compound.func_74768_a("chestOffsetX", chestOffset.func_177958_n());
        compound.func_74768_a("chestOffsetY", chestOffset.func_177956_o());
        compound.func_74768_a("chestOffsetZ", chestOffset.func_177952_p());
        compound.func_74778_a("meteorTier", meteorTier);
        compound.func_74772_a("animStartTick", animationStartTick);
        return compound;
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // Carries the same update tag, so a block update brings the client's tile the placed state.
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
    }
}
