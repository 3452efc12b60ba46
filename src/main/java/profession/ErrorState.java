package profession;

/**
 * This class is used to represent the error state of the form.
 */
public final class ErrorState extends FormState {
    /**
     * Shared singleton. With no equals override, states match by identity against INSTANCE.
     */
    public static final ErrorState INSTANCE = new ErrorState();
}
