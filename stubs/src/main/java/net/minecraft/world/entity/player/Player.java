// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final boolean creative;
    public final List<ItemStack> dropped = new ArrayList<>();
    public Component lastMessage;

    public Player(Level level, boolean creative) {
        super(new EntityType<>(), level);
        this.creative = creative;
    }

    public Inventory m_150109_() { return inventory; }
    /**
     * Only recorded in dropped here; Minecraft spawns an item entity in the level.
     */
    public void m_36176_(ItemStack stack, boolean includeThrowerName) { dropped.add(stack); }
    public void m_5661_(Component message, boolean actionBar) { lastMessage = message; }
    public boolean m_7500_() { return creative; }
}
