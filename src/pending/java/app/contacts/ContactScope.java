package app.contacts;

import app.support.Utils;

import collections.enums.EnumValueList;

public enum ContactScope {
    All,
    Other,
    Me;

    /**
     * Entry list built from values(), so it follows declaration order.
     */
    private static final EnumValueList $ENTRIES = Utils.enumEntries(values());

    ContactScope() {}
}
