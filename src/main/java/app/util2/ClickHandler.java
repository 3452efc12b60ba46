package app.util2;

/**
 * The callback side of an {@link IndexedItem}: a data binding class implements it and hands itself to
 * each IndexedItem it creates, together with the index of that listener (ForgotPasswordBinding2 makes
 * three). No caller invokes anything on it, so it declares no methods.
 */
public interface ClickHandler {}
