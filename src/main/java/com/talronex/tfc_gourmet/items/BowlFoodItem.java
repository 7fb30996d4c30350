package com.talronex.tfc_gourmet.items;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * A dish served in a bowl. PotBowlEvents saves the bowl it came in under the "bowl" tag, and
 * eating it gives that bowl back, or a plain bowl when none was saved.
 */
public class BowlFoodItem extends Item {

    public BowlFoodItem(Item.Properties props) {
        super(props);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        CompoundTag tag = stack.m_41783_();
        ItemStack bowl = tag != null && tag.m_128425_("bowl", 10)
                ? ItemStack.m_41712_(tag.m_128469_("bowl")) : new ItemStack(Items.f_42399_);
        ItemStack rest = super.m_5922_(stack, level, entity);
        // A creative player keeps the dish, so no bowl comes back.
        return rest.m_41619_() ? bowl : rest;
    }
}
