package app.notifications2;

/**
 * Marker for the entry point cast in CeloBroadcastReceiver's mode 0 branch: the application
 * component, through which NotificationBroadcastReceiver is injected.
 */
public interface NotificationReceiverEntryPoint {
}
