/*
 * Five causes a connection can end with, from a failed start to logout or timeout, plus a Kotlin
 * entries list.
 */
package app.connection;

public enum DisconnectReason {
    StartFailed,
    SignalRClosed,
    InvokeMethodFailed,
    UserLoggedOut,
    AppTerminatedOrSessionTimeOut;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

}
