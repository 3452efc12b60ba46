/*
 * Holds two shared ViewEventDialog instances, primary and secondary, for callers.
 */
package app.consent.state;

public final class ViewEventAction extends ViewEventDialog {
    public static final ViewEventAction primary = new ViewEventAction();
    public static final ViewEventAction secondary = new ViewEventAction();
}
