package app.consent.state;

/**
 * Base of the screen states a view model publishes (None, Loading, Success, Empty, Error...).
 */
public abstract class ViewState {
}
