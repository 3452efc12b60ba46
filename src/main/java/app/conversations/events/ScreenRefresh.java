/*
 * Stateless ScreenEvent exposed as a single shared INSTANCE.
 */
package app.conversations.events;

public final class ScreenRefresh extends ScreenEvent {

    public static final ScreenRefresh INSTANCE = new ScreenRefresh();
}
