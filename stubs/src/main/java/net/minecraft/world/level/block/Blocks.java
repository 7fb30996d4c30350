// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Only four of Minecraft's blocks are registered here.
 */
public class Blocks {
    /**
     * A plain Block here, where Minecraft's air is an AirBlock.
     */
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_()));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_()));
    public static final Block f_50083_ = register("fire", new FireBlock(Properties.m_284310_().m_60953_(state -> 15)));

    public static final Block f_50683_ = register("campfire", new CampfireBlock(Properties.m_284310_()
            .m_60953_(state -> state.m_61143_(CampfireBlock.f_51227_) ? 15 : 0)));

    private static Block register(String name, Block block) {
        return BuiltInRegistries.f_256975_.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), block);
    }
}
