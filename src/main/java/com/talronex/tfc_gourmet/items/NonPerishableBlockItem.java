/*
 * A block item whose stacks hold at most one item, whatever the properties passed in say. Both
 * overridden boolean checks return false.
 */
package com.talronex.tfc_gourmet.items;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * A BlockItem that never stacks (maximum stack size of one).
 */
public class NonPerishableBlockItem extends BlockItem {

    public NonPerishableBlockItem(Block block, Item.Properties props) {
        super(block, props);
    }

    @Override
    public boolean m_41472_() {
        return false;
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        // Overrides any stack size set through props, so the limit cannot be raised from the
        // registration side.
        return 1;
    }

    @Override
    public boolean m_41465_() {
        return false;
    }
}
