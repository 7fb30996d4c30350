/*
 * Registers the two Jade providers. The common hook adds the milkable-animal server data provider
 * for every Animal. The client hook attaches the brinza wheel tooltip to BrinzaWheelBlock and the
 * animal tooltip to Animal. Each provider returns one of the ids defined here from getUid.
 */
package com.talronex.tfc_gourmet.jade;

import com.talronex.tfc_gourmet.blocks.BrinzaWheelBlock;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Animal;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

/**
 * Plugin Jade/WAILA.
 * Affiche les infos des meules de brânză et des animaux à traire.
 */
@WailaPlugin("tfc_gourmet")
public class TalroNexJadePlugin implements IWailaPlugin {

    public static final ResourceLocation BRINZA_WHEEL =
        ResourceLocation.fromNamespaceAndPath("tfc_gourmet", "brinza_wheel");
    public static final ResourceLocation MILKABLE_ANIMAL =
        ResourceLocation.fromNamespaceAndPath("tfc_gourmet", "milkable_animal");

    @Override
    public void register(IWailaCommonRegistration registration) {
        // Without this server-side registration, the animal tooltip would always use the client's
        // local entity data and clock.
        registration.registerEntityDataProvider(MilkableAnimalProvider.INSTANCE, Animal.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerBlockComponent(BrinzaWheelProvider.INSTANCE, BrinzaWheelBlock.class);
        registration.registerEntityComponent(MilkableAnimalProvider.INSTANCE, Animal.class);
    }
}
