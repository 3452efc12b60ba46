package profession;

/**
 * This class is used to represent the loading state of the form.
 */
public final class LoadingState extends FormState {

    /**
     * Shared singleton. With no equals override, states match by identity against INSTANCE.
     */
    public static final LoadingState INSTANCE = new LoadingState();
}
