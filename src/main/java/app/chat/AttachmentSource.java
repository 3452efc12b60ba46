/*
 * Lists the three places an attachment can come from: camera, library or gallery.
 */
package app.chat;

import kotlin.enums.EnumEntries;

public enum AttachmentSource {
    CAMERA,
    LIBRARY,
    GALLERY;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    AttachmentSource() {
    }
}
