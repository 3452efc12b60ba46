/*
 * Names the points a navigation can start from, as eleven plain constants with no fields or
 * behaviour.
 */
package navigation;

public enum EntryPoint {
    MAIN,
    PROFILE,
    EDIT_PROFILE,
    SHARING_PHOTO,
    SHARING_DOCUMENT,
    CONVERSATION_PREVIEW_PHOTO,
    CONVERSATION_PREVIEW_MODE,
    VIEW_REPLY_PHOTO,
    LIBRARY_PHOTO,
    UNDETERMINED,
    ADD_LOCAL_CONTACTS
}
