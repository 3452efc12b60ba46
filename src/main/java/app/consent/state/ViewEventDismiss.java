/*
 * A single shared ViewEventDialog, reached through the static instance field.
 */
package app.consent.state;

public final class ViewEventDismiss extends ViewEventDialog {
    public static final ViewEventDismiss instance = new ViewEventDismiss();
}
