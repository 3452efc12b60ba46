package profession;

/**
 * This class is used to represent the idle state of the form.
 */
public final class IdleState extends FormState {

    /**
     * Shared singleton. With no equals override, states match by identity against INSTANCE.
     */
    public static final IdleState INSTANCE = new IdleState();
}
