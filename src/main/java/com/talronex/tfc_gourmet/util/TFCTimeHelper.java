/*
 * Reads the game time from a level, returning 0 when the level is null instead of throwing.
 */
package com.talronex.tfc_gourmet.util;

import net.minecraft.world.level.Level;

public final class TFCTimeHelper {
    private TFCTimeHelper() {}

    public static long getGameTime(Level level) {
        return level != null ? level.m_46468_() : 0L;
    }
}
