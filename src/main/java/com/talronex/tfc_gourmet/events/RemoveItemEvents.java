package com.talronex.tfc_gourmet.events;

import com.talronex.tfc_gourmet.TalroNexMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Handler that marks Firmalife and TFC items for removal during item registration.
 * 
 * Items are not unregistered here; this class only logs which items are marked.
 */
@Mod.EventBusSubscriber(modid = "tfc_gourmet", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RemoveItemEvents {
	
	/**
	 * Called during item registration to log which items should be removed,
	 * if Firmalife is loaded.
	 */
	@SubscribeEvent
	public static void onRegisterEvent(RegisterEvent event) {
		// RegisterEvent fires once per registry; only the item registry is handled.
		if (event.getRegistryKey().equals(ForgeRegistries.Keys.ITEMS)) {
			if (ModList.get().isLoaded("firmalife")) {
				// Nothing is unregistered; this call only writes log lines.
				removeFirmalifePizza(event);
			} else {
				TalroNexMod.LOGGER.info("Firmalife not loaded, skipping pizza removal");
			}
		}
	}
	
	/**
	 * Log which Firmalife and TFC items are marked for removal.
	 */
	private static void removeFirmalifePizza(RegisterEvent event) {
		// List of items to remove
		String[] pizzaItemsToRemove = {
			"firmalife:food/raw_pizza",
			"firmalife:food/cooked_pizza",
			"tfc:food/grain_soup",
			"tfc:food/dairy_soup",
			"tfc:food/protein_soup",
			"tfc:food/vegetables_soup"
		};
		
		for (String itemId : pizzaItemsToRemove) {
			// The parsed value is discarded, and parse runs outside the try, so a malformed id
			// ends the loop with an exception.
			ResourceLocation.parse(itemId);
			try {
				// The TFC soup ids are logged with the same "Firmalife item" wording.
				TalroNexMod.LOGGER.info("Marking Firmalife item for removal: {}", itemId);
			} catch (Exception e) {
				TalroNexMod.LOGGER.warn("Could not process Firmalife item {}: {}", 
					itemId, e.getMessage());
			}
		}
	}
}
