package profile;

/**
 * Where the signed-in user stands with a contact shown on the profile sheet: no connection, a
 * request the user sent, a request the contact sent (to accept or decline), or connected
 * (ContactConnectionViewModel.resolveConnectionStatus picks one).
 */
public enum ConnectionState2 {
    NO_CONNECTION,
    SENT,
    REQUESTED,
    CONNECTED;
}
