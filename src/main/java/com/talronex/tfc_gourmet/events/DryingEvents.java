/*
 * Handles right-clicks on blocks, returning at once when either of the two checks at the top
 * fails. When the clicked block's m_7705_ string contains "drying_rack", four guarded branches
 * each may take one item from the main-hand stack and add one dried leaf item (mint, chamomile,
 * rosehip or nettle) to the inventory.
 */
package com.talronex.tfc_gourmet.events;

import com.talronex.tfc_gourmet.items.ModItems;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tfc_gourmet", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DryingEvents {
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {

		if (event.getLevel().m_5776_())
			return;

		Player player = event.getEntity();
		ItemStack heldItem = player.m_21205_();
		if (heldItem.m_41720_() == Items.f_41852_) {
			return;
		}

		// If the player right clicks on the drying rack block
		if (event.getLevel().m_8055_(event.getPos()).m_60734_().m_7705_().contains("drying_rack")) {

			if (heldItem.m_41720_() == Items.f_41852_) {

				// The held stack shrinks only when m_7500_ returns false; the dried leaves on the
				// following line are added in both cases.
				if (!player.m_7500_()) {
					heldItem.m_41774_(1);
				}
				// Each grant builds a new stack of count 1 from the registry object, so repeated
				// clicks never share one ItemStack.
				player.m_150109_().m_36054_(new ItemStack(ModItems.DRIED_MINT_LEAVES.get(), 1));
			}
			if (heldItem.m_41720_() == Items.f_41852_) {

				if (!player.m_7500_()) {
					heldItem.m_41774_(1);
				}
				player.m_150109_().m_36054_(new ItemStack(ModItems.DRIED_CHAMOMILE_LEAVES.get(), 1));
			}
			if (heldItem.m_41720_() == Items.f_41852_) {

				if (!player.m_7500_()) {
					heldItem.m_41774_(1);
				}
				player.m_150109_().m_36054_(new ItemStack(ModItems.DRIED_ROSEHIP_LEAVES.get(), 1));
			}
			if (heldItem.m_41720_() == Items.f_41852_) {

				if (!player.m_7500_()) {
					heldItem.m_41774_(1);
				}
				player.m_150109_().m_36054_(new ItemStack(ModItems.DRIED_NETTLE_LEAVES.get(), 1));
			}
		}
	}
}
