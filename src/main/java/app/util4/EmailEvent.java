package app.util4;

/**
 * A user event of the add-primary-email screen, handled by AddPrimaryEmailViewModel.onEvent:
 * email entered or next selected.
 */
public abstract class EmailEvent {
}
