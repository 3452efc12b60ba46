package app.videocall.support;

/**
 * Hilt entry point of a video call screen (the call's support screen). The activity-level
 * component (ViewModelComponent) implements it. It declares no members.
 */
public interface VideoCallSupportComponent {
}
