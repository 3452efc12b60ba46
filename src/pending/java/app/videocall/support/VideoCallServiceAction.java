package app.videocall.support;

import collections.enums.EnumEntries;

import enums.LazyKt;

/**
 * Service actions, which StopActionSwitchMap maps to case numbers 1 and 2.
 */
public enum VideoCallServiceAction {
    StopDialTone,
    StopService;

    private static final EnumEntries $ENTRIES = LazyKt.enumEntries(values());

    VideoCallServiceAction() {
    }
}
