package app.pdf;

/**
 * Mode of the consent form PDF editor: browsing the form (BrowseState, with or without the right
 * to edit) or drawing a signature on it (ConsentEditing).
 */
public abstract class EditorState {
}
