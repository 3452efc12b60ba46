/*
 * Two sync constants: ToBeSync at ordinal 0 and Synced at ordinal 1.
 */
package app.model.state;

public enum SyncState {

	ToBeSync, Synced
}
