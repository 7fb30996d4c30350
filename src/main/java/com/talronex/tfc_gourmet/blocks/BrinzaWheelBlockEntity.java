package com.talronex.tfc_gourmet.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Counts ticks spent above a hot source for one wheel. The SMOKED flag itself is stored in the
 * block state.
 */
public class BrinzaWheelBlockEntity extends BlockEntity {

    private static final String KEY_SMOKE_TICKS = "SmokeTicks";

    /** 8 full Minecraft days (8 × 24000 ticks) of hot smoke to complete smoking. */
    public static final int TICKS_TO_SMOKE = 24000 * 8;

    /**
     * Not reset when the source goes out, so time from separate burns adds up. It is reset to 0
     * only when SMOKED is set.
     */
    private int smokeTicks;

    public BrinzaWheelBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BRINZA_WHEEL.get(), pos, state);
    }

    /**
     * Server tick. Accumulates smoke ticks while the wheel is on the rack (RACK=true),
     * not yet smoked (SMOKED=false), and there is a hot smoke source below.
     * Once TICKS_TO_SMOKE is reached, SMOKED is set to true.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, BrinzaWheelBlockEntity be) {
        // Only tick when on rack and not yet smoked
        if (!state.m_61143_(BrinzaWheelBlock.RACK) || state.m_61143_(BrinzaWheelBlock.SMOKED)) return;

        // Smoke: need an actual hot source below
        if (!isSmokeSourceBelow(level, pos, 4)) return;

        // With a source kept burning, SMOKED turns true after 192000 counted ticks.
        be.smokeTicks++;
        if (be.smokeTicks >= TICKS_TO_SMOKE) {
            // On the next tick SMOKED is true, so serverTick returns early and counting stops.
            level.m_7731_(pos, state.m_61124_(BrinzaWheelBlock.SMOKED, true), 2);
            be.smokeTicks = 0;
        }
        // Marked changed on every counted tick so the counter is saved with the chunk.
        be.m_6596_();
    }

    /**
     * Public helper — whether a smoke source is within four blocks below.
     */
    public static boolean hasFirepitBelow(Level level, BlockPos pos) {
        return isSmokeSourceBelow(level, pos, 4);
    }

    // ----------------------------------------------------------------
    // Smoke source detection
    // Covers: vanilla fire, vanilla campfires (lit), firepits
    // ----------------------------------------------------------------

    private static boolean isSmokeSourceBelow(Level level, BlockPos pos, int range) {
        // Scans straight down from 1 to range blocks, nearest first. Blocks in between do not stop
        // the scan.
        for (int i = 1; i <= range; i++) {
            BlockPos below = pos.m_6625_(i);
            BlockState state = level.m_8055_(below);

            // Vanilla fire
            if (state.m_60734_() instanceof FireBlock) return true;

            // Vanilla campfire (lit only – uses LIT boolean property)
            if (state.m_60734_() instanceof CampfireBlock
                    && state.m_61143_(CampfireBlock.f_51227_)) return true;

            // Firepit / campfire-like blocks by registry name (lit check via light emission)
            String blockName = BuiltInRegistries.f_256975_
                    .m_7981_(state.m_60734_()).toString();
            // Matches any registry id from any namespace that contains these words. Light emission
            // above 0 stands in for a lit check.
            if ((blockName.contains("firepit") || blockName.contains("campfire"))
                    && state.m_60791_() > 0) return true;
        }
        return false;
    }

    // ----------------------------------------------------------------
    // Save / Load
    // ----------------------------------------------------------------

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_(KEY_SMOKE_TICKS, smokeTicks);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A missing key reads as 0, so a wheel saved without it starts with no smoke progress.
        smokeTicks = tag.m_128451_(KEY_SMOKE_TICKS);
    }

    /** Returns the current smoke accumulation. */
    public int getSmokeTicks() { return smokeTicks; }
}
