package app.util2;

/**
 * The callback side of an {@link IndexedItem}: a data binding class implements it and hands itself to
 * each IndexedItem it creates, together with the index of that listener (ForgotPasswordBinding2 makes
 * three, one per text field); the text adapter (bindings.TextBindingAdapters.bindInput) passes each edit on.
 */
public interface ClickHandler {
    void onTextChanged(int index, CharSequence text);
}
