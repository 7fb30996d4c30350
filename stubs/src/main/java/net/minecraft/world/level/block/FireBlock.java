// Stand-in for Minecraft.
package net.minecraft.world.level.block;

/**
 * Has none of Minecraft's fire behaviour, only the constructor.
 */
public class FireBlock extends Block {
    public FireBlock(Properties properties) { super(properties); }
}
