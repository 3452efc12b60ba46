package profession;

/**
 * This class is used to represent the loading form event.
 */
public final class LoadingEvent extends VerificationUiState {

    /**
     * Shared singleton, posted as the form state while a submission runs.
     */
    public static final LoadingEvent INSTANCE = new LoadingEvent();
}
