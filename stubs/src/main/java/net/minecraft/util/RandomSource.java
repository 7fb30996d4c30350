// Stand-in for Minecraft.
package net.minecraft.util;

import java.util.Random;

/**
 * Offers only nextFloat, unlike Minecraft's full RandomSource.
 */
public interface RandomSource {
    float m_188501_();
    static RandomSource m_216335_(long seed) { return new Random(seed)::nextFloat; }
}
