package nz.co.dravonia.app.infrastructure.models;

import annotations.JsonAliasAnnotation;

import common.CollectionHelpers;

import enums.EnumEntryList;

/**
 * Each constant carries its wire name as a JSON alias, which differs from the constant name.
 */
public enum InvitationType {
   @JsonAliasAnnotation("WorkspaceJoin") JOIN_WORKSPACE,
   @JsonAliasAnnotation("Group") JOIN_GROUP,
   @JsonAliasAnnotation("Case") JOIN_CASE,
   @JsonAliasAnnotation("User") CONNECT_USER,
   @JsonAliasAnnotation("UserSpecificWorkspaceJoin") JOIN_SPECIFIC_WORKSPACE;

   private static final EnumEntryList $ENTRIES = CollectionHelpers.entriesOf(values());

   public static EnumEntryList getEntries() {
      return $ENTRIES;
   }
}
