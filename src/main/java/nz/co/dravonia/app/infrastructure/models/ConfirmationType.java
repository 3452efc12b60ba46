/*
 * Single confirmation type. SerializedName ties the constant to the JSON string "Enterprise", and
 * getEntries returns the cached constant list.
 */
package nz.co.dravonia.app.infrastructure.models;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ConfirmationType {
   @SerializedName("Enterprise") Enterprise;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
