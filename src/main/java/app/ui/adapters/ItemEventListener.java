/*
 * An empty interface that declares no callbacks.
 */
package app.ui.adapters;

public interface ItemEventListener {
}
