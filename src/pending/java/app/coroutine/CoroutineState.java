package app.coroutine;

import app.common.CommonUtils;

import collections.enums.EnumEntries;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    /**
     * Built once from values(), so the entries follow declaration order.
     */
    private static final EnumEntries ENTRIES =
            CommonUtils.enumEntries(values());

}
