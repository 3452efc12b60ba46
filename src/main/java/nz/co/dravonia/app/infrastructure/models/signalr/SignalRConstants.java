/*
 * String constants naming two groups, four hub methods, an action type and an event, plus a
 * heartbeat interval of 5000 held as a long. The private constructor leaves INSTANCE as the only
 * object, though every constant is static and needs no instance.
 */
package nz.co.dravonia.app.infrastructure.models.signalr;

public final class SignalRConstants {
    public static final int $stable = 0;

    public static final String GROUP_USER = "User";

    public static final String GROUP_CONVERSATION = "Conversation";

    public static final String METHOD_ADD_TO_GROUPS = "AddToGroups";

    public static final String METHOD_REMOVE_FROM_GROUPS = "RemoveFromGroups";

    public static final String METHOD_UPDATE_USER_STATUS = "UpdateUserStatus";

    public static final String ACTION_TYPE_TYPING = "Typing";

    public static final String METHOD_UPDATE_USER_ACTION = "UpdateUserAction";

    public static final String EVENT_ON_VIDEO_CALL_UPDATES = "onVideoCallUpdates";

    public static final long HEART_BEAT_TIME = 5000L;

    public static final SignalRConstants INSTANCE = new SignalRConstants();

    private SignalRConstants() {
    }
}
