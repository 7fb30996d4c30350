// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class Item {
    private final Properties properties;

    public Item(Properties properties) { this.properties = properties; }
    public boolean m_41472_() { return properties.food != null; }
    // No item of the stand-in has durability.
    public boolean m_41465_() { return false; }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return m_41472_() ? entity.m_5584_(level, stack) : stack; }
    public int getMaxStackSize(ItemStack stack) { return properties.maxStackSize; }
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) { return null; }
    @Override public String toString() { return BuiltInRegistries.f_257033_.m_7981_(this).path(); }

    public static class Properties {
        private int maxStackSize = 64;
        private FoodProperties food;

        public Properties m_41487_(int max) { maxStackSize = max; return this; }
        public Properties m_41489_(FoodProperties food) { this.food = food; return this; }
        // The stand-in has no crafting.
        public Properties m_41495_(Item remainder) { return this; }
    }
}
