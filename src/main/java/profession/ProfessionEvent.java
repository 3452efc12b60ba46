package profession;

/**
 * One-time events of the profession list screen (ProfessionListViewModel.events, wrapped in a
 * OneShotValue): NavigateNextEvent, NavigateBackEvent, ShowSpecifyDialogEvent, DismissDialogEvent.
 */
public abstract class ProfessionEvent {
}
