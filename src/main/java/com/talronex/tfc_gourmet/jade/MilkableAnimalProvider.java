/*
 * Shows in Jade how long until an adult, milkable animal can be milked again. On the server,
 * appendServerData copies the game time and the animal's last_milked value into the synced tag. On
 * the client, appendTooltip filters the entity by type id, age, gender and familiarity, then
 * subtracts to get the remaining cooldown. It prefers the synced values and falls back to the
 * client's own entity data and clock. Both sides use the same two key constants, so the values
 * only line up while those keys match.
 */
package com.talronex.tfc_gourmet.jade;

import com.talronex.tfc_gourmet.util.TFCAnimalAccessor;
import com.talronex.tfc_gourmet.util.TFCTimeHelper;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

/**
 * Jade live-info overlay for milkable animals.
 * Shows cooldown timer or "can milk" state.
 */
public enum MilkableAnimalProvider implements IEntityComponentProvider, IServerDataProvider<EntityAccessor> {
    INSTANCE;

    /**
     * 48000 ticks, which at 20 ticks a second is 40 minutes.
     */
    private static final long COOLDOWN_TICKS = 48000L;
    private static final String ENTITY_LAST_MILKED = "tfc_gourmet:last_milked";
    private static final String SERVER_GAME_TIME = "tfc_gourmet:game_time";

    /**
     * This runs on the server and sends its game time and the animal's last_milked, which the client
     * does not have, so the client measures the cooldown against the same clock that recorded it.
     */
    @Override
    public void appendServerData(CompoundTag data, EntityAccessor accessor) {
        Entity entity = accessor.getEntity();
        if (entity != null && entity.m_9236_() != null) {
            data.m_128356_(SERVER_GAME_TIME, TFCTimeHelper.getGameTime(entity.m_9236_()));
            // Read from the entity's persistent data, the same tag the client falls back to when
            // no server data arrived.
            data.m_128356_(ENTITY_LAST_MILKED, entity.getPersistentData().m_128454_(ENTITY_LAST_MILKED));
        }
    }

    @Override
    public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
        Entity entity = accessor.getEntity();
        if (!(entity instanceof Animal animal)) return;
        
        // Only show for milkable animals
        String entityId = BuiltInRegistries.f_256780_.m_7981_(animal.m_6095_()).toString();
        // Matched by full registry id string, so any other entity type shows nothing, and a new
        // milkable animal must be added here.
        boolean milkable = entityId.equals("tfc:musk_ox") || entityId.equals("tfc:sheep")
                || entityId.equals("tfg:glacian_ram") || entityId.equals("tfc:alpaca");
        if (!milkable) return;
        
        // Only show for adults
        if (animal.m_6162_()) return;
        
        // Skip males
        if (animal instanceof TFCAnimalAccessor animalAccessor) {
            Object gender = animalAccessor.talroNex$getGender();
            // A null gender, as AnimalMixin returns when its reflective call fails, is not treated
            // as male, so the animal still passes.
            if (gender != null && "MALE".equals(gender.toString())) return;
            
            // Check familiarity >= 0.18
            Float familiarity = animalAccessor.talroNex$getFamiliarity();
            // Unlike gender, an unknown familiarity hides the tooltip.
            if (familiarity == null || familiarity < 0.18f) return;
        }
        
        // Get last milked time and current time (server data, or local fallback)
        long lastMilked = accessor.getServerData().m_128441_(ENTITY_LAST_MILKED)
            ? accessor.getServerData().m_128454_(ENTITY_LAST_MILKED) : animal.getPersistentData().m_128454_(ENTITY_LAST_MILKED);
        // Each of the two values falls back on its own, so a tag carrying only one key mixes the
        // server value with the client value.
        long gameTime = accessor.getServerData().m_128441_(SERVER_GAME_TIME)
            ? accessor.getServerData().m_128454_(SERVER_GAME_TIME)
            : TFCTimeHelper.getGameTime(animal.m_9236_());
        
        long elapsed = gameTime - lastMilked;
        long remaining = COOLDOWN_TICKS - elapsed;
        
        if (remaining <= 0) {
            tooltip.add(Component.m_237115_("tfc_gourmet.jade.animal.can_milk")
                .m_130940_(ChatFormatting.GREEN));
        } else {
            // For example, 30000 remaining ticks is 1500 seconds, or 25 minutes, and takes the
            // minutes-only branch. Anything under 1200 ticks shows 0 minutes, since seconds are
            // not displayed.
            long seconds = remaining / 20;
            long minutes = seconds / 60;
            long displayMinutes = minutes % 60;
            if (minutes / 60 > 0) {
                tooltip.add(Component.m_237110_("tfc_gourmet.jade.animal.next_milk_hours",
                    minutes / 60, displayMinutes));
            } else {
                tooltip.add(Component.m_237110_("tfc_gourmet.jade.animal.next_milk_minutes", displayMinutes));
            }
        }
    }

    @Override
    public ResourceLocation getUid() {
        return TalroNexJadePlugin.MILKABLE_ANIMAL;
    }
}
