/*
 * Kinds of conversation change stored in ConversationChangeEntity.requestType and compared there
 * by identity.
 */
package app.activityfeed.sync;

public enum ConversationChangeType {
    CREATE_CONVERSATION,
    UPDATE_NAME,
    UPDATE_PATIENT_DATA,
    LEAVE_CONVERSATION,
    HIDE_CONVERSATION,
    ADD_PARTICIPANT,
    REMOVE_PARTICIPANT
}
