/*
 * The two actions, stopping the dial tone and stopping the service, whose ordinals
 * StopActionSwitchMap turns into case numbers.
 */
package app.videocall.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoCallServiceAction {
    StopDialTone,
    StopService;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    VideoCallServiceAction() {
    }
}
