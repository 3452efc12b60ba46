/*
 * Image sizes taken by the URL builders in Marker, from Small to Full.
 */
package nz.co.dravonia.app.infrastructure.utils;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SizeOption {
    Small,
    Medium,
    Full;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
