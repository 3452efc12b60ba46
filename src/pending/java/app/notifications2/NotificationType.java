package app.notifications2;

import collections.enums.EnumEntries;
import helpers.LazyKt;

/**
 * Sound selection switches on ordinal, so declaration order is part of behaviour.
 */
public enum NotificationType {
    MESSAGE,
    REPLY;

    private static final EnumEntries $ENTRIES = LazyKt.enumEntries(values());
}
