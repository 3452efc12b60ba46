/*
 * Holds offline, empty, loading and selection flags plus a message for data binding.
 */
package app.ui.base;

public final class ObservableBindingState extends androidx.databinding.BaseObservable {
    public boolean isOffline;
    public boolean isEmpty;
    public boolean isLoading;
    public String message;
    public boolean hasSelection;
}
