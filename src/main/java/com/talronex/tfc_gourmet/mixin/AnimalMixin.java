package com.talronex.tfc_gourmet.mixin;

import com.talronex.tfc_gourmet.util.TFCAnimalAccessor;

import java.lang.reflect.Method;

import net.minecraft.world.entity.animal.Animal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Mixin applied to {@link Animal} exposing the entity's {@code getGender()} and
 * {@code getFamiliarity()} methods, looked up by reflection, through {@link TFCAnimalAccessor}.
 * Returns null when the method is missing or the call fails.
 */
@Mixin(Animal.class)
public class AnimalMixin implements TFCAnimalAccessor {

    @Override
    @Unique
    public Object talroNex$getGender() {
        // The double cast is needed because this class is not statically an Animal.
        Animal self = (Animal) (Object) this;
        try {
            // getMethod finds public methods only, inherited ones included, and the lookup is
            // repeated on every call. Any failure, including an exception thrown by the method,
            // yields null.
            Method getGenderMethod = self.getClass().getMethod("getGender");
            return getGenderMethod.invoke(self);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    @Unique
    public Float talroNex$getFamiliarity() {
        Animal self = (Animal) (Object) this;
        try {
            Method getFamiliarityMethod = self.getClass().getMethod("getFamiliarity");
            Object value = getFamiliarityMethod.invoke(self);
            // A null or non-numeric result gives null, and any Number type is narrowed to float.
            if (!(value instanceof Number number)) {
                return null;
            }
            return number.floatValue();
        } catch (Exception e) {
            return null;
        }
    }
}
