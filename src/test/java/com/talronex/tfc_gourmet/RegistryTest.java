/*
 * Checks three things mod loading leaves behind: the tfc_gourmet creative tab against the add
 * calls written in TalroNexMod.java, every tfc_gourmet BucketItem against the fluid its item
 * capability holds, and the TFCAnimalAccessor view of Animal that the mixin adds. The tab test
 * reads that source file by a relative path, so it needs the project root as its working
 * directory.
 */
package com.talronex.tfc_gourmet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.talronex.tfc_gourmet.GameTest.TfcAnimal.Gender;
import com.talronex.tfc_gourmet.items.ModItems;
import com.talronex.tfc_gourmet.util.TFCAnimalAccessor;

import java.nio.file.*;
import java.util.*;
import java.util.regex.Pattern;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.*;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** Jobs 3, 13 and 14: the creative tab, the fluids and the Animal mixin, as the loader left them. */
class RegistryTest extends GameTest {

    @Test
    void theCreativeTabHoldsEveryEntryInTheOrderTheModWritesThem() throws Exception {
        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(ResourceLocation.parse("tfc_gourmet:tfc_gourmet"));
        assertSame(ModItems.MARGARITA_PIZZA.get(), tab.getIconItem().m_41720_());
        assertEquals("TFC Gourmet", tab.getDisplayName().getString());

        String source = Files.readString(Path.of("src/main/java/com/talronex/tfc_gourmet/TalroNexMod.java"));
        // The name is captured lazily before an optional _ITEM, so a ModBlocks.FOO_ITEM.get call
        // yields foo after lowercasing. These names must equal the tab's item texts in the same
        // order.
        List<String> written = Pattern.compile("output\\.m_246326_\\(Mod(?:Items|Blocks)\\.(\\w+?)(?:_ITEM)?\\.get")
            .matcher(source).results().map(m -> m.group(1).toLowerCase()).toList();
        // 124 is also the item count the start test expects in the log.
        assertEquals(124, written.size());
        assertEquals(written, tab.buildContents().stream().map(stack -> stack.m_41720_().toString()).toList());
    }

    @Test
    void eachDrinkAndMilkBucketHoldsItsOwnSourceFluidWithItsTypeAndLook() {
        List<Map.Entry<ResourceLocation, Item>> buckets = BuiltInRegistries.f_257033_.entries().entrySet().stream()
            .filter(e -> e.getKey().namespace().equals("tfc_gourmet") && e.getValue() instanceof BucketItem).toList();
        // 16 buckets match the 16 fluid types and 32 fluids the start log reports, two fluids per
        // type.
        assertEquals(16, buckets.size());
        for (Map.Entry<ResourceLocation, Item> bucket : buckets) {
            // The fluid in tank 0 must be registered as the bucket's path minus _bucket, and
            // m_6859_ on it must return this same bucket, so the link holds both ways.
            Fluid fluid = new ItemStack(bucket.getValue()).getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).orElse(null).getFluidInTank(0).getFluid();
            assertEquals(bucket.getKey().path(), ForgeRegistries.FLUIDS.getKey(fluid).path() + "_bucket");
            assertSame(bucket.getValue(), fluid.m_6859_());
            // Each type's client look uses the water textures and an untinted 0xFFFFFFFF colour,
            // and turns a zero fog vector into 1, 1, 1.
            IClientFluidTypeExtensions look = IClientFluidTypeExtensions.of(((ForgeFlowingFluid) fluid).getFluidType());
            assertEquals("minecraft:block/water_still", look.getStillTexture().toString());
            assertEquals("minecraft:block/water_flow", look.getFlowingTexture().toString());
            assertEquals(0xFFFFFFFF, look.getTintColor());
            assertEquals(new Vector3f(1, 1, 1), look.modifyFogColor(null, 0, null, 0, 0, new Vector3f()));
        }
    }

    @Test
    void everyAnimalReadsItsGenderAndFamiliarityByReflection() {
        ServerLevel level = new ServerLevel();
        // The cast only succeeds if the mixin has made Animal a TFCAnimalAccessor; TfcAnimal's
        // getGender and getFamiliarity then come through it.
        TFCAnimalAccessor tfcAnimal = (TFCAnimalAccessor) new TfcAnimal("tfc:sheep", level, Gender.MALE, 0.25F);
        assertEquals(Gender.MALE, tfcAnimal.talroNex$getGender());
        assertEquals(0.25F, tfcAnimal.talroNex$getFamiliarity());

        TFCAnimalAccessor plain = (TFCAnimalAccessor) new Animal(registered(BuiltInRegistries.f_256780_, "tfc:cow", EntityType::new), level);
        // A plain Animal without those getters yields null for both.
        assertNull(plain.talroNex$getGender());
        assertNull(plain.talroNex$getFamiliarity());
    }
}
