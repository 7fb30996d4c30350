/*
 * Adds drink details to the tooltip of any item whose fluid-handler capability holds one of the
 * mod's drink fluids. On each tooltip event, onTooltip fills the static DRINK_INFO map once and
 * reads the fluid in tank 0. It looks that fluid up and inserts an effect line and, when the drink
 * has a trait key, a cooling or warming line. formatEffectTooltip builds the effect text from the
 * effect's name key, a numeral and an mm:ss duration from formatDuration.
 */
package com.talronex.tfc_gourmet.events;

import com.talronex.tfc_gourmet.fluids.ModFluids;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "tfc_gourmet", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DrinkEffects {

    public static final String TOOLTIP_COOLING = "tfc_gourmet.tooltip.cooling_foods";
    public static final String TOOLTIP_WARMING = "tfc_gourmet.tooltip.warming_foods";

    // Mappa fluid -> dati pozione/traits (inizializzata lazy quando l'evento chiama)
    private static final Map<Fluid, DrinkInfo> DRINK_INFO = new HashMap<>();

    /**
     * Duration is in ticks (20 per second), amplifier is zero-based, and a null traitKey means no
     * cooling or warming line is added.
     */
    private record DrinkInfo(MobEffect effect, int duration, int amplifier, String traitKey) {}

    private static void initDrinkInfo() {
        // The map is filled on the first tooltip event and never again, which also delays every
        // RegistryObject.get() until then.
        if (!DRINK_INFO.isEmpty()) return;

        // amplifier: MobEffects usano progressione 0-based (0 = I, 1 = II, ...)
        // duration: in ticks
        put(ModFluids.COMPOTE_SOURCE, MobEffects.f_19603_,    600, 1, null);
        put(ModFluids.KVASS_SOURCE,   MobEffects.f_19598_, 2400, 0, TOOLTIP_COOLING);
        put(ModFluids.LEMONADE_SOURCE,MobEffects.f_19598_, 600, 0, TOOLTIP_COOLING);

        put(ModFluids.COFFEE_SOURCE,  MobEffects.f_19596_, 600, 0, TOOLTIP_WARMING);
        put(ModFluids.COCOA_SOURCE,   MobEffects.f_19598_, 600, 0, TOOLTIP_WARMING);

        put(ModFluids.TEA_MINT_SOURCE,     MobEffects.f_19605_, 600, 1, TOOLTIP_WARMING);
        put(ModFluids.TEA_CHAMOMILE_SOURCE,MobEffects.f_19606_, 600, 1, TOOLTIP_WARMING);
        put(ModFluids.TEA_NETTLE_SOURCE,   MobEffects.f_19591_, 600, 0, TOOLTIP_WARMING);
        put(ModFluids.TEA_ROSEHIP_SOURCE,  MobEffects.f_19617_, 600, 0, TOOLTIP_WARMING);

        put(ModFluids.NALIVKA_SOURCE, MobEffects.f_19598_, 4800, 0, TOOLTIP_COOLING);
    }

    private static void put(RegistryObject<FlowingFluid> source, MobEffect effect, int duration, int amplifier, String traitKey) {
        // Entries are keyed by the source fluid alone, so a tank reporting any other fluid gets no
        // extra tooltip lines; a second put for the same source replaces the first.
        DRINK_INFO.put(source.get(), new DrinkInfo(effect, duration, amplifier, traitKey));
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        initDrinkInfo();

        ItemStack stack = event.getItemStack();

        // Proviamo con IFluidHandlerItem (capability forge) — solution compatibile con più mod.
        stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).ifPresent(handler -> {
            // Only tank 0 is read, so an item with several tanks is described by its first one.
            FluidStack fluidStack = handler.getFluidInTank(0);
            if (fluidStack.isEmpty()) return;

            DrinkInfo info = DRINK_INFO.get(fluidStack.getFluid());
            if (info == null) return;

            // Aggiungiamo la riga dell'effetto
            event.getToolTip().add(1, formatEffectTooltip(info.effect, info.duration, info.amplifier));

            // Aggiungiamo il traitKey per cooling/warming (se presente)
            if (info.traitKey != null) {
                // Index 2 places the trait line just under the effect line inserted at index 1,
                // below the tooltip's first line.
                event.getToolTip().add(2, Component.m_237115_(info.traitKey));
            }
        });
    }

    private static Component formatEffectTooltip(MobEffect effect, int durationTicks, int amplifier) {
        // Amplifier 0 shows no numeral; otherwise the numeral is amplifier + 1 letters I, so
        // amplifier 1 gives " II".
        String level = (amplifier == 0) ? "" : " " + "I".repeat(amplifier + 1);
        String time = formatDuration(durationTicks);
        return Component.m_237115_(effect.m_19481_())
                .m_7220_(Component.m_237113_(level + " (" + time + ")"))
                .m_130940_(ChatFormatting.BLUE);
    }

    private static String formatDuration(int ticks) {
        // At 20 ticks per second, 2400 ticks are 120 seconds, shown as "02:00"; 600 ticks give
        // "00:30"; leftover ticks under a second are dropped.
        int seconds = ticks / 20;
        int minutes = seconds / 60;
        int secs = seconds % 60;
        if (minutes > 0) return String.format("%02d:%02d", minutes, secs);
        return String.format("00:%02d", secs);
    }
}
