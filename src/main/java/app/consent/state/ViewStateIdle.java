package app.consent.state;

public final class ViewStateIdle extends ViewStateBase {
    /**
     * Shared instance. It inherits the same-class-equal rule of ViewStateBase.
     */
    public static final ViewStateIdle instance = new ViewStateIdle();
}
