package com.talronex.tfc_gourmet.events;

import com.mojang.logging.LogUtils;
import com.talronex.tfc_gourmet.items.BowlFoodItem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandler;

import org.slf4j.Logger;

/**
 * Links bowl foods to a bowl item. Right-clicks cache a bowl per block position, and bowl foods
 * without a "bowl" tag later get one copied into their NBT.
 */
@Mod.EventBusSubscriber(modid = "tfc_gourmet", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PotBowlEvents {
	
	private static final Logger LOGGER = LogUtils.getLogger();
	
	// TFC ceramic bowl and wooden bowl resource locations
	private static final ResourceLocation TFC_CERAMIC_BOWL = ResourceLocation.parse("tfc:ceramic/bowl");
	private static final ResourceLocation TFC_WOODEN_BOWL = ResourceLocation.parse("tfc:wooden/bowl");
	private static final ResourceLocation MINECRAFT_BOWL = ResourceLocation.parse("minecraft:bowl");
	
	// Cache for storing bowls when player interacts with pot/heatable
	private static final Map<Level, Map<BlockPos, ItemStack>> potBowlCache = new HashMap<>();
	
	// Check if item is a valid bowl (ceramic, wooden, or minecraft:bowl)
	private static boolean isValidBowl(ResourceLocation itemId) {
		// A null id never counts as a bowl.
		if (itemId == null) return false;
		return itemId.equals(TFC_CERAMIC_BOWL) || 
		       itemId.equals(TFC_WOODEN_BOWL) ||
		       itemId.equals(MINECRAFT_BOWL);
	}
	
	/**
	 * Cache bowl when player right-clicks a pot/heatable with a bowl in hand
	 */
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		if (event.getLevel().f_46443_) return;
		
		Player player = event.getEntity();
		ItemStack heldItem = player.m_21120_(event.getHand());
		BlockPos pos = event.getPos();
		BlockEntity be = event.getLevel().m_7702_(pos);
		
		// An empty hand or a block without a block entity is ignored.
		if (heldItem.m_41619_() || be == null) {
			return;
		}
		
		ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(heldItem.m_41720_());
		if (isValidBowl(itemId)) {
			// Check if it's a pot/heatable block entity
			IItemHandler handler = be.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
			// Any block entity exposing an item handler is cached, not only pots.
			if (handler != null) {
				// Cache the bowl for this pot/heatable position
				ItemStack bowlCopy = heldItem.m_41777_();
				// The count is forced to 1, so clicking with a stack of bowls caches a single
				// bowl.
				bowlCopy.m_41764_(1);
				// The map is static and keyed by level, then position. A later click at the same
				// position replaces the entry, and nothing in this class removes entries.
				potBowlCache.computeIfAbsent(event.getLevel(), level -> new HashMap<>()).put(pos, bowlCopy);
			}
		}
	}
	
	/**
	 * Check if container menu has bowl when it opens
	 */
	@SubscribeEvent
	public static void onContainerOpen(PlayerContainerEvent.Open event) {
		if (event.getEntity().m_9236_().f_46443_) return;
		
		AbstractContainerMenu menu = event.getContainer();
		
		// Check pot/heatable slots for bowls
		for (int i = 0; i < menu.f_38839_.size(); i++) {
			Slot slot = menu.f_38839_.get(i);
			ItemStack slotStack = slot.m_7993_();
			if (!slotStack.m_41619_()) {
				ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(slotStack.m_41720_());
				if (itemId != null && !itemId.equals(TFC_CERAMIC_BOWL) && itemId.toString().equals("minecraft:bowl")) {
					// The menu is open, we'll catch it when food is taken
				}
			}
		}
	}
	
	/**
	 * When player picks up food from pot/heatable, check if bowl is in cache
	 */
	@SubscribeEvent
	public static void onItemPickup(PlayerEvent.ItemPickupEvent event) {
		if (event.getEntity().m_9236_().f_46443_) return;
		
		ItemStack stack = event.getStack();
		var player = event.getEntity();
		
		if (stack.m_41720_() instanceof BowlFoodItem) {
			// With no menu available, only the cache and the block scan are tried.
			if (!stack.m_41782_() || stack.m_41783_() == null || !stack.m_41783_().m_128441_("bowl")) {
				// Try to find bowl in cache or nearby pots
				findAndSaveBowlForStack(stack, player, null); // No menu parameter for ItemPickupEvent
			} else {
				// Food already has bowl - verify it
				CompoundTag tag = stack.m_41783_();
				// Type 10 is the NBT compound tag id, so a "bowl" key of any other type is
				// skipped.
				if (tag != null && tag.m_128425_("bowl", 10)) {
					ItemStack.m_41712_(tag.m_128469_("bowl"));
				}
			}
		}
	}
	
	/**
	 * Find bowl and save it to food stack NBT
	 */
	public static void findAndSaveBowlForStack(ItemStack foodStack, Player player, AbstractContainerMenu menu) {
		// Try to get bowl from menu if provided
		if (menu != null) {
			// Search order: menu slots, then the nearest cached position, then a block scan. The
			// first bowl found is used.
			for (int i = 0; i < menu.f_38839_.size(); i++) {
				Slot slot = menu.f_38839_.get(i);
				ItemStack slotStack = slot.m_7993_();
				if (!slotStack.m_41619_()) {
					ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(slotStack.m_41720_());
					if (isValidBowl(itemId)) {
						LOGGER.info("[PotBowlEvents] Found bowl in menu slot {}: {}", i, itemId);
						ItemStack bowlCopy = slotStack.m_41777_();
						bowlCopy.m_41764_(1);
						saveBowlToNBT(foodStack, bowlCopy);
						return;
					}
				}
			}
		}
		
		// Check cache for bowls from pots/heatables
		Map<BlockPos, ItemStack> levelCache = potBowlCache.computeIfAbsent(player.m_9236_(), level -> new HashMap<>());
		LOGGER.info("[PotBowlEvents] Checking cached bowls. Cache size: {}", levelCache.size());
		// Distances are measured from the player's block position, not from the pot.
		BlockPos playerPos = player.m_20183_();
		BlockPos closestCachedPos = null;
		double closestDistance = Double.MAX_VALUE;
		
		for (Map.Entry<BlockPos, ItemStack> entry : levelCache.entrySet()) {
			BlockPos cachedPos = entry.getKey();
			ItemStack cachedBowl = entry.getValue();
			if (!cachedBowl.m_41619_()) {
				// Squared distance
				double distance = playerPos.m_123331_(cachedPos);
				// On equal distances the first entry in HashMap iteration order wins, and that
				// order is unspecified.
				if (distance < closestDistance && distance <= 64.0) {
					closestDistance = distance;
					closestCachedPos = cachedPos;
				}
			}
		}
		
		if (closestCachedPos != null) {
			// The cached entry stays in place after use, so one cached bowl can be copied onto
			// many foods.
			ItemStack cachedBowl = levelCache.get(closestCachedPos);
			ItemStack bowlCopy = cachedBowl.m_41777_();
			bowlCopy.m_41764_(1);
			saveBowlToNBT(foodStack, bowlCopy);
			return;
		}
		
		// Fallback: Check nearby blocks with an item handler
		for (int x = -8; x <= 8; x++) {
			for (int y = -3; y <= 3; y++) {
				for (int z = -8; z <= 8; z++) {
					BlockPos checkPos = playerPos.m_7918_(x, y, z);
					BlockEntity be = player.m_9236_().m_7702_(checkPos);
					if (be != null) {
						IItemHandler handler = be.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
						if (handler != null) {
							// Check all slots for bowls
							for (int i = 0; i < handler.getSlots(); i++) {
								ItemStack slotStack = handler.getStackInSlot(i);
								if (!slotStack.m_41619_()) {
									ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(slotStack.m_41720_());
									if (isValidBowl(itemId)) {
										ItemStack bowlCopy = slotStack.m_41777_();
										bowlCopy.m_41764_(1);
										saveBowlToNBT(foodStack, bowlCopy);
										// Caching the found bowl lets later lookups stop at the
										// cache step.
										levelCache.put(checkPos, bowlCopy);
										return;
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * When player closes pot/heatable menu (food transferred to inventory)
	 */
	@SubscribeEvent
	public static void onContainerClose(PlayerContainerEvent.Close event) {
		if (event.getEntity().m_9236_().f_46443_) return;
		
		var player = event.getEntity();
		AbstractContainerMenu menu = event.getContainer();
		
		// Scan player inventory for bowl foods that need bowls
		for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
			ItemStack stack = player.m_150109_().m_8020_(i);
			if (stack.m_41720_() instanceof BowlFoodItem) {
				// Stacks that already have a "bowl" key are skipped, so closing a menu again never
				// replaces their bowl.
				if (!stack.m_41782_() || stack.m_41783_() == null || !stack.m_41783_().m_128441_("bowl")) {
					findAndSaveBowlForStack(stack, player, menu);
				}
			}
		}
	}
	
	/**
	 * Save bowl to food stack NBT
	 */
	private static void saveBowlToNBT(ItemStack stack, ItemStack bowl) {
		// An empty food or bowl stack leaves the NBT untouched.
		if (stack.m_41619_() || bowl.m_41619_()) {
			return;
		}
		
		CompoundTag tag = stack.m_41784_();
		CompoundTag bowlTag = new CompoundTag();
		bowl.m_41739_(bowlTag);
		// Any earlier "bowl" entry on the stack is replaced.
		tag.m_128365_("bowl", bowlTag);
	}
}
