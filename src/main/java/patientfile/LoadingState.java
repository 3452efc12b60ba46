/*
 * Observable holder for a single loading flag read by data-bound views.
 */
package patientfile;

public final class LoadingState extends androidx.databinding.BaseObservable {
    public boolean loading;
}
