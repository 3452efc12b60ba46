package app.consent.state;

public final class ViewStateIdle extends ViewStateBase {
    /**
     * Shared instance. It inherits the all-ViewStateBase-equal rule.
     */
    public static final ViewStateIdle instance = new ViewStateIdle();
}
