/*
 * Declares accessors that return an animal's gender as a plain Object and its familiarity as a
 * boxed Float.
 */
package com.talronex.tfc_gourmet.util;

@SuppressWarnings("unused")
public interface TFCAnimalAccessor {
    Object talroNex$getGender();
    Float talroNex$getFamiliarity();
}
