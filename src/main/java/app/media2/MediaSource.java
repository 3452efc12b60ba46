/*
 * Three media sources; ENTRIES exposes values() as a Kotlin EnumEntries list.
 */
package app.media2;

public enum MediaSource {
    TAKE_MEDIA,
    CONVERSATION_TAKE_MEDIA,
    GALLERY;

    private static final kotlin.enums.EnumEntries<MediaSource> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
