package app.pdf;

/**
 * Editor mode while a signature is being drawn on the consent form: the ink view and the cancel
 * button show. One shared instance; the mode has no state.
 */
public final class ConsentEditing extends EditorState {
    public static final ConsentEditing INSTANCE = new ConsentEditing();

    private ConsentEditing() {
    }

    @Override
    public String toString() {
        return "ConsentEditing";
    }
}
