/*
 * Two-state status of a video call, in progress or ended; the entries list is built once from
 * values() when the class loads, and getEntries returns that same list each time.
 */
package nz.co.dravonia.app.clean.domain.entity;

import androidx.annotation.Keep;

import callstatus.VideoCallStatusCompanion;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

@Keep
public enum VideoCallStatus {
    InProgress,
    Ended;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final VideoCallStatusCompanion Companion = new VideoCallStatusCompanion();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
