package videocall;

/**
 * A screen that joins a video call by its id; VideoCallBaseActivity is one. LinkClickListener
 * hands it the id of the clicked call link.
 */
public interface CallJoiner {
    void joinCall(String callId);
}
