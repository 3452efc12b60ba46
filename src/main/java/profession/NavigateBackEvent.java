/*
 * Stateless singleton event asking the profession screen to navigate back.
 */
package profession;

public final class NavigateBackEvent extends ProfessionEvent {
    public static final NavigateBackEvent INSTANCE = new NavigateBackEvent();
}
