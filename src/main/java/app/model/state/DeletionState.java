/*
 * Five deletion states, from ToBeDeleted at ordinal 0 to None at ordinal 4.
 */
package app.model.state;

public enum DeletionState {

	ToBeDeleted, Deleting, Error, Deleted, None
}
