// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Holds just three of Minecraft's built-in registries.
 */
public class BuiltInRegistries {
    public static final Registry<Block> f_256975_ = new Registry<>("block", "air");
    public static final Registry<Item> f_257033_ = new Registry<>("item", "air");
    public static final Registry<EntityType<?>> f_256780_ = new Registry<>("entity_type", "pig");
}
