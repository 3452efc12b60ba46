package app.data;

import collections.enums.EnumEntryList;
import support.KotlinSupport;

/**
 * AppVersionWarning parcels these by name(), so renaming a constant changes the parcelled value.
 */
public enum UpdateAction {
    RECOMMEND,
    FORCE;

    private static final EnumEntryList $ENTRIES = KotlinSupport.enumEntriesOf(values());
}
