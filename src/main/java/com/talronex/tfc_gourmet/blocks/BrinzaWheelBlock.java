/*
 * Defines a cheese-wheel block that ages, gets smoked and is cut into slices. Its block state
 * holds the age, the cut count, whether it sits on a drying rack and whether it has been smoked.
 * Placement sets the rack flag and the random-tick handler moves the age forward. A server-only
 * ticker hands each tick to BrinzaWheelBlockEntity, which sets the smoked flag. On the server,
 * right-clicking with a knife or blade gives one slice and raises the cut count, and the outline
 * and collision boxes shrink as the count rises.
 */
package com.talronex.tfc_gourmet.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public class BrinzaWheelBlock extends BaseEntityBlock {
    /**
     * Written as fresh, aged or vintage; it only moves forward, and only in the random-tick
     * handler.
     */
    public static final EnumProperty<CheeseAge> AGE = EnumProperty.m_61587_("age", CheeseAge.class);
    /**
     * Cut stage, from 1 for an uncut wheel up to 4; each knife use adds one, and a use at 4
     * removes the block, so one wheel gives four slices.
     */
    public static final IntegerProperty COUNT = IntegerProperty.m_61631_("count", 1, 4);
    // Whether the wheel is on a rack
    public static final BooleanProperty RACK = BooleanProperty.m_61465_("rack");
    // Whether the wheel has been smoked
    public static final BooleanProperty SMOKED = BooleanProperty.m_61465_("smoked");

    /**
     * Item handed out per cut; kept as a RegistryObject and resolved with get() only while
     * slicing, so the item need not exist yet when the block is built.
     */
    private final RegistryObject<Item> sliceItem;

    public enum CheeseAge implements StringRepresentable {
        FRESH("fresh"), AGED("aged"), VINTAGE("vintage");
        private final String name;
        CheeseAge(String name) { this.name = name; }
        /**
         * These strings are the values written for AGE in block-state data, so renaming one breaks
         * existing states and models.
         */
        @Override public String m_7912_() { return name; }
    }

    public BrinzaWheelBlock(RegistryObject<Item> sliceItem) {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283811_).m_60978_(2.0F).m_60999_().m_60977_());
        this.sliceItem = sliceItem;
        // Default states: AGE=FRESH, COUNT=1, RACK=false, SMOKED=false
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, CheeseAge.FRESH).m_61124_(COUNT, 1).m_61124_(RACK, false).m_61124_(SMOKED, false));
    }

    /**
     * A wheel placed on a drying rack is on the rack (RACK), so it ages and can be smoked.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Reads the block directly under the clicked position; nothing in this class changes RACK
        // later, so moving the rack after placement leaves the flag as it was.
        BlockState below = context.m_43725_().m_8055_(context.m_8083_().m_7495_());
        // RACK is true when the lower block's id string contains drying_rack, so any block whose
        // id has that text counts as a rack.
        return this.m_49966_().m_61124_(RACK, below.m_60734_().m_7705_().contains("drying_rack"));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BrinzaWheelBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker on the client, so smoke progress only builds up on the server.
        if (level.m_5776_()) return null;
        // The type check is what makes the cast below valid; any other type gets no ticker.
        if (type == ModBlockEntities.BRINZA_WHEEL.get()) {
            return (lvl, pos, st, be) -> BrinzaWheelBlockEntity.serverTick(lvl, pos, st, (BrinzaWheelBlockEntity) be);
        }
        return null;
    }

    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All four properties must be registered here before the constructor's default state can
        // set them.
        builder.m_61104_(AGE, COUNT, RACK, SMOKED);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Only age while on the rack
        if (!state.m_61143_(RACK)) return;

        // Aging Logic (Probabilistic)
        CheeseAge currentAge = state.m_61143_(AGE);
        // Per call, a fresh wheel has a 10% chance to turn aged and an aged one a 5% chance to
        // turn vintage, about 10 and 20 calls on average; one call moves at most one stage and
        // vintage is final. Flag 2 sends the new state to clients.
        if (currentAge == CheeseAge.FRESH && random.m_188501_() < 0.10f) {
            level.m_7731_(pos, state.m_61124_(AGE, CheeseAge.AGED), 2);
        } else if (currentAge == CheeseAge.AGED && random.m_188501_() < 0.05f) {
            level.m_7731_(pos, state.m_61124_(AGE, CheeseAge.VINTAGE), 2);
        }
    }

    /**
     * Right-click with Knife/Blade to slice the wheel.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);

        // Check for tool (Knife or Blade) by item name
        boolean isKnife = heldItem.m_41720_().toString().contains("knife") || heldItem.m_41720_().toString().contains("blade");

        if (!isKnife) return InteractionResult.PASS;
        // The client only swings; the server slices and sends the result.
        if (level.m_5776_()) return InteractionResult.SUCCESS;

        int currentCount = state.m_61143_(COUNT);

        // 1. Spawn Slice
        if (sliceItem != null) {
            ItemStack slice = new ItemStack(sliceItem.get());
            // If the inventory cannot take the slice, it is dropped at the player instead of being
            // lost.
            if (!player.m_150109_().m_36054_(slice)) {
                player.m_36176_(slice, false);
            }
        }

        // 2. Update Wheel State (Advance cut count or Break)
        if (currentCount < 4) {
            // Trace: counts 1, 2 and 3 step to 2, 3 and 4, each after one slice has been given.
            level.m_7731_(pos, state.m_61124_(COUNT, currentCount + 1), 2);
        } else {
            // At count 4 the fourth slice has already been given; false means the wheel itself
            // drops nothing.
            level.m_46961_(pos, false); // Consume the wheel
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        int count = state.m_61143_(COUNT);
        // Each cut trims 0.1875 off the maximum x (0.875, 0.6875, 0.5, 0.3125), while y stays 0 to
        // 0.375 and z stays 0.125 to 0.875.
        return switch(count) {
            case 1 -> SHAPE_FULL;
            case 2 -> SHAPE_3_QUARTERS;
            case 3 -> SHAPE_HALF;
            case 4 -> SHAPE_QUARTER;
            // COUNT only allows 1 to 4, so this branch just keeps the switch complete.
            default -> SHAPE_FULL;
        };
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Collision reuses the outline box, so entities touch exactly the part of the wheel that
        // is still there.
        return m_5940_(state, level, pos, context);
    }

    /**
     * Static, so the shapes are built once when the class loads, before any shape method can read
     * them.
     */
    private static final VoxelShape SHAPE_FULL = Shapes.m_83048_(0.125, 0.0, 0.125, 0.875, 0.375, 0.875);
    private static final VoxelShape SHAPE_3_QUARTERS = Shapes.m_83048_(0.125, 0.0, 0.125, 0.6875, 0.375, 0.875);
    private static final VoxelShape SHAPE_HALF = Shapes.m_83048_(0.125, 0.0, 0.125, 0.5, 0.375, 0.875);
    private static final VoxelShape SHAPE_QUARTER = Shapes.m_83048_(0.125, 0.0, 0.125, 0.3125, 0.375, 0.875);
}
