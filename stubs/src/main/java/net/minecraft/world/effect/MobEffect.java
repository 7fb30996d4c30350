// Stand-in for Minecraft.
package net.minecraft.world.effect;

public record MobEffect(String id) {
    public String m_19481_() { return "effect.minecraft." + id; }
}
