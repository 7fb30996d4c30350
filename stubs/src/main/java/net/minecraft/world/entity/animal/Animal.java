// Stand-in for Minecraft.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Animal extends LivingEntity {
    private boolean baby;

    public Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }
    /**
     * A plain flag here; Minecraft derives this from the mob's age.
     */
    @Override public boolean m_6162_() { return baby; }
    public void setBaby(boolean baby) { this.baby = baby; }
}
