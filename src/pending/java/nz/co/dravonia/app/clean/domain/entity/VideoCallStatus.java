package nz.co.dravonia.app.clean.domain.entity;

import androidx.annotation.Keep;

import callstatus.VideoCallStatusCompanion;

import entries.EnumEntryList;

import enums.EnumEntriesFactory;

@Keep
public enum VideoCallStatus {
    InProgress,
    Ended;

    /**
     * Built once from values(), so getEntries() returns the same shared list on every call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());
    public static final VideoCallStatusCompanion Companion = new VideoCallStatusCompanion();

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
