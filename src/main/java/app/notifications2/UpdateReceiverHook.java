/*
 * A marker interface with no members. CeloBroadcastReceiver casts its component to it on the
 * non-zero mode path.
 */
package app.notifications2;

public interface UpdateReceiverHook {
}
