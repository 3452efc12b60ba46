/*
 * Privacy setting kinds. SerializedName maps lower-case JSON names such as "discoverability" to
 * these constants, and getEntries returns the cached list.
 */
package nz.co.dravonia.app.infrastructure.models;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PrivacyType {
   @SerializedName("phone") Phone,
   @SerializedName("email") Email,
   @SerializedName("discoverability") Discoverability;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
