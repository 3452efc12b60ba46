package app.chat;

import collections.enums.EnumEntries;

/**
 * Declaration order fixes the ordinals that AttachmentSourceMapping indexes by.
 */
public enum AttachmentSource {
    CAMERA,
    LIBRARY,
    GALLERY;

    private static final EnumEntries $ENTRIES = A5.x_2.n0(values());

    AttachmentSource() {
    }
}
