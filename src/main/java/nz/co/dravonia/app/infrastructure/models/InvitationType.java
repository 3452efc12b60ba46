/*
 * Invitation kinds whose JSON names come from SerializedName, so Gson reads "WorkspaceJoin" as
 * JOIN_WORKSPACE and does not match on the constant name.
 */
package nz.co.dravonia.app.infrastructure.models;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum InvitationType {
   @SerializedName("WorkspaceJoin") JOIN_WORKSPACE,
   @SerializedName("Group") JOIN_GROUP,
   @SerializedName("Case") JOIN_CASE,
   @SerializedName("User") CONNECT_USER,
   @SerializedName("UserSpecificWorkspaceJoin") JOIN_SPECIFIC_WORKSPACE;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
