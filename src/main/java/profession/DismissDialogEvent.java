package profession;

/**
 * Event class used to represent the dismiss dialog.
 */
public final class DismissDialogEvent extends ProfessionEvent {
    /**
     * Singleton event. With no equals override, it is matched by identity.
     */
    public static final DismissDialogEvent INSTANCE = new DismissDialogEvent();
}
