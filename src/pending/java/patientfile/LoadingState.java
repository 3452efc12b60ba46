package patientfile;

/**
 * Observable view state holding a single loading flag.
 */
public final class LoadingState extends androidx.databinding.a_2 {
    public boolean loading;
}
