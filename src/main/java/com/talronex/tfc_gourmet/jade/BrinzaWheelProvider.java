/*
 * Builds the Jade tooltip for a brinza wheel from its block state and, when needed, its block
 * entity. appendTooltip reads the rack, count, age and smoked properties and adds aging status,
 * remaining slices and age tier. For an unsmoked wheel on a rack it adds either the remaining
 * smoke time, formatted by formatTicksAsTime, or whether a firepit lies below. getUid returns the
 * plugin's BRINZA_WHEEL id.
 */
package com.talronex.tfc_gourmet.jade;

import com.talronex.tfc_gourmet.blocks.BrinzaWheelBlock;
import com.talronex.tfc_gourmet.blocks.BrinzaWheelBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

/**
 * Jade block-info provider for brinza wheels.
 * Shows aging, slice count, age tier and smoking status.
 */
public enum BrinzaWheelProvider implements IBlockComponentProvider {
    INSTANCE;

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        BlockState state = accessor.getBlockState();
        Level level = accessor.getLevel();
        BlockPos pos = accessor.getPosition();
        
        // Show rack status
        boolean onRack = state.m_61143_(BrinzaWheelBlock.RACK);
        if (onRack) {
            tooltip.add(Component.m_237115_("tfc_gourmet.jade.aging"));
        } else {
            tooltip.add(Component.m_237115_("tfc_gourmet.jade.not_aging"));
        }
        
        // Show slice count + age tier
        int count = state.m_61143_(BrinzaWheelBlock.COUNT);
        // COUNT is read as slices already taken out of five, so a count of 2 shows 3 slices.
        int remaining = 5 - count;
        tooltip.add(Component.m_237110_("tfc_gourmet.jade.slices", remaining));
        
        BrinzaWheelBlock.CheeseAge age = state.m_61143_(BrinzaWheelBlock.AGE);
        // The key suffix is the age value's m_7912_ string, so each age tier needs its own
        // translation entry under this prefix.
        String ageKey = "tfc_gourmet.jade.food_age." + age.m_7912_();
        tooltip.add(Component.m_237110_("tfc_gourmet.jade.food_age", Component.m_237115_(ageKey)));
        
        // Show smoked trait, or smoking status if on rack
        boolean smoked = state.m_61143_(BrinzaWheelBlock.SMOKED);
        if (smoked) {
            tooltip.add(Component.m_237115_("tfc_gourmet.tooltip.food_trait.smoked"));
        } else if (onRack) {
            // Show smoke progress if being smoked
            if (accessor.getBlockEntity() instanceof BrinzaWheelBlockEntity be) {
                int smokeTicks = be.getSmokeTicks();
                // Zero smoke ticks means no progress yet, so the firepit check is shown instead of
                // a time.
                if (smokeTicks > 0) {
                    long remainingTicks = BrinzaWheelBlockEntity.TICKS_TO_SMOKE - smokeTicks;
                    // Skipped once smokeTicks reaches TICKS_TO_SMOKE, so a zero or negative time
                    // is never printed.
                    if (remainingTicks > 0) {
                        String timeStr = formatTicksAsTime(remainingTicks);
                        tooltip.add(Component.m_237110_("tfc_gourmet.jade.time_left", timeStr));
                    }
                } else {
                    // Check if firepit below
                    boolean hasFirepit = BrinzaWheelBlockEntity.hasFirepitBelow(level, pos);
                    if (hasFirepit) {
                        tooltip.add(Component.m_237115_("tfc_gourmet.jade.has_firepit"));
                    } else {
                        tooltip.add(Component.m_237115_("tfc_gourmet.jade.no_firepit"));
                    }
                }
            }
        }
    }
    
    /**
     * Real time at 20 ticks a second: 72000 ticks to an hour, 1200 to a minute. 192000 ticks prints
     * "2h 40m"; below 72000 ticks only minutes are printed.
     */
    private static String formatTicksAsTime(long ticks) {
        long hours = ticks / 72000L;
        // Only the part under an hour counts toward minutes, and seconds are dropped. For example,
        // 75000 ticks prints "1h 2m", because the 3000 leftover ticks are 2.5 minutes and integer
        // division keeps 2.
        long minutes = (ticks % 72000L) / 20L / 60L;
        if (hours > 0) return hours + "h " + minutes + "m";
        return minutes + "m";
    }

    @Override
    public ResourceLocation getUid() {
        return TalroNexJadePlugin.BRINZA_WHEEL;
    }
}
