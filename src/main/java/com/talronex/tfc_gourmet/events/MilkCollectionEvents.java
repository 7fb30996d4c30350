package com.talronex.tfc_gourmet.events;

import com.talronex.tfc_gourmet.fluids.ModFluids;
import com.talronex.tfc_gourmet.items.ModItems;
import com.talronex.tfc_gourmet.util.TFCAnimalAccessor;
import com.talronex.tfc_gourmet.util.TFCTimeHelper;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fml.common.Mod;

/**
 * Event handler for collecting milk from TFC animals using buckets.
 * Similar to how cows work, but with TFC animal-specific milk.
 */
@Mod.EventBusSubscriber(modid = "tfc_gourmet")
public class MilkCollectionEvents {
	
	/**
	 * Handles bucket interaction with animals to collect milk.
	 * This event is fired when a player right-clicks an entity.
	 * 
	 * IMPORTANT: This event can be called on BOTH client and server side,
	 * so the client returns at once and the server alone acts.
	 */
	@SubscribeEvent
	public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
		if (event.getLevel().m_5776_())
			return;

		// Check if the target entity is an animal
		if (!(event.getTarget() instanceof Animal animal)) {
			// Non-animal targets return without cancelling, so other handlers still see the
			// interaction.
			return;
		}
		
		Player player = event.getEntity();
		ItemStack heldItem = player.m_21120_(event.getHand());
		
		// Get item ID to check if it's a bucket
		ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(heldItem.m_41720_());
		// Any item id containing "bucket" passes, including modded and filled buckets. Filled ones
		// are rejected by the NBT check below.
		String itemIdStr = itemId.toString();
		
		// Check if it's a bucket (including fluid buckets)
		if (!itemIdStr.contains("bucket")) {
			return; // Not a bucket, let normal interaction continue
		}
		
		// Only a single bucket in the stack can be filled
		if (heldItem.m_41613_() != 1) {
			// Only a single item can be replaced in the hand; larger stacks are left to other
			// handlers.
			return;
		}
		
		// Don't allow milking if the bucket already contains a fluid
		if (heldItem.m_41782_()) {
			CompoundTag tag = heldItem.m_41783_();
			// Check if bucket contains a fluid (fluid buckets have "fluid" or "Fluid" in NBT)
			if (tag.m_128441_("fluid") || tag.m_128441_("Fluid")) {
				return; // Bucket already has a fluid, don't allow milking
			}
		}
		
		// Check if it's a supported animal type
		String entityTypeId = BuiltInRegistries.f_256780_.m_7981_(animal.m_6095_()).toString();
		
		Fluid milkFluid = null;
		Item milkBucket = null;
		
		// Determine which milk type based on animal type
		if (entityTypeId.equals("tfc:musk_ox")) {
			milkFluid = ModFluids.OX_MILK_SOURCE.get();
			milkBucket = ModItems.OX_MILK_BUCKET.get();
		} else if (entityTypeId.equals("tfc:sheep")) {
			milkFluid = ModFluids.SHEEP_MILK_SOURCE.get();
			milkBucket = ModItems.SHEEP_MILK_BUCKET.get();
		} else if (entityTypeId.equals("tfg:glacian_ram")) {
			// Glacian Ram gives sheep milk
			milkFluid = ModFluids.SHEEP_MILK_SOURCE.get();
			milkBucket = ModItems.SHEEP_MILK_BUCKET.get();
		} else if (entityTypeId.equals("tfc:alpaca")) {
			milkFluid = ModFluids.ALPACA_MILK_SOURCE.get();
			milkBucket = ModItems.ALPACA_MILK_BUCKET.get();
		} else {
			return; // Not a supported milk animal
		}
		
		// Check if animal is a baby (can't milk babies)
		if (animal.m_6162_()) {
			return;
		}
		
		// Check if animal is male (can't milk males)
		// Use accessor to get gender from TFC
		boolean isMale = false;
		boolean isLowFamiliarity = false;
		// If the animal lacks the accessor, or either value is null, it counts as female and
		// familiar enough.
		if (animal instanceof TFCAnimalAccessor accessor) {
			Object gender = accessor.talroNex$getGender();
			if (gender != null) {
				// Only a gender whose toString() is exactly "MALE" blocks milking.
				isMale = "MALE".equals(gender.toString());
			}
			Float familiarity = accessor.talroNex$getFamiliarity();
			// The check is strictly below, so a familiarity of exactly 0.18 is allowed.
			isLowFamiliarity = familiarity != null && familiarity < 0.18f;
		}
		if (isMale) {
			// Each refusal cancels with FAIL so no other handler acts on the click, and it shows
			// its own message key.
			player.m_5661_(Component.m_237115_("tfc_gourmet.milk_collection.male_animal"), true);
			event.setCancellationResult(InteractionResult.FAIL);
			event.setCanceled(true);
			return;
		}
		
		// Check if animal is familiar enough (required for milking)
		if (isLowFamiliarity) {
			player.m_5661_(Component.m_237115_("tfc_gourmet.milk_collection.not_familiar"), true);
			event.setCancellationResult(InteractionResult.FAIL);
			event.setCanceled(true);
			return;
		}
		
		// Calculate if animal is ready to be milked using a cooldown system
		CompoundTag animalData = animal.getPersistentData();
		// The timestamp is stored in the entity's persistent data, so the cooldown survives saving
		// and reloading.
		long currentTime = TFCTimeHelper.getGameTime(animal.m_9236_());
		
		if (animalData.m_128441_("tfc_gourmet:last_milked")) {
			long lastMilked = animalData.m_128454_("tfc_gourmet:last_milked");
			// Minimum ticks between milkings
			long timeSinceMilking = currentTime - lastMilked;
			// At 20 ticks per second, 48000 ticks is 2400 seconds. An animal with no stored
			// timestamp can always be milked.
			long cooldownTicks = 48000;
			
			// If cooldown hasn't passed, can't milk yet
			if (timeSinceMilking < cooldownTicks) {
				player.m_5661_(Component.m_237115_("tfc_gourmet.milk_collection.not_ready"), true);
				event.setCancellationResult(InteractionResult.FAIL);
				event.setCanceled(true);
				return;
			}
		}
		
		// Handle bucket consumption for vanilla buckets
		if (itemIdStr.equals("minecraft:bucket")) {
			// Vanilla bucket: consume and give milk bucket
			heldItem.m_41774_(1);
			// Vanilla path: one empty bucket is consumed and a fresh milk bucket item is added, or
			// dropped if the inventory refuses it.
			ItemStack milkStack = new ItemStack(milkBucket);
			if (!player.m_150109_().m_36054_(milkStack)) {
				player.m_36176_(milkStack, false); // Drop at player's feet if inventory full
			}
		} else {
			// Not vanilla bucket: try to fill it using Fluid Handler capability
			ItemStack bucketCopy = heldItem.m_41777_();
			// Filling works on a copy, and the hand is replaced only when something was filled.
			// A fill of 0 returns before the timestamp is written and leaves the click to others.
			IFluidHandlerItem fluidHandler = bucketCopy.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).orElse(null);
			if (fluidHandler != null) {
				// fill may accept less than 1000 mB; any positive amount counts as success.
				FluidStack fluidStack = new FluidStack(milkFluid, 1000); // 1 bucket = 1000 mB
				int filled = fluidHandler.fill(fluidStack, IFluidHandler.FluidAction.EXECUTE);
				if (filled > 0) {
					// Successfully filled, update the held item with the filled bucket
					// We need to get the resulting ItemStack from the fluidHandler.
					ItemStack filledBucket = fluidHandler.getContainer();
					// getContainer() is the filled copy, and it replaces the stack in the same
					// hand that clicked.
					player.m_21008_(event.getHand(), filledBucket);
				} else {
					return;
				}
			} else {
				// Fallback: no fluid handler, give a milk bucket instead
				heldItem.m_41774_(1);
				ItemStack milkStack = new ItemStack(milkBucket);
				if (!player.m_150109_().m_36054_(milkStack)) {
					player.m_36176_(milkStack, false); // Drop at player's feet if inventory full
				}
			}
		}
		
		// Update cooldown timer
		animalData.m_128356_("tfc_gourmet:last_milked", currentTime);
		
		// Cancel the event to prevent TFC from also processing it
		event.setCancellationResult(InteractionResult.SUCCESS);
		event.setCanceled(true);
	}
}
