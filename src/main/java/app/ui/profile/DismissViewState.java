/*
 * A single shared state with no fields, which the renderer hands to showDescription.
 */
package app.ui.profile;

import app.consent.state.ViewStateBase;

public final class DismissViewState extends ViewStateBase {
    public static final DismissViewState INSTANCE = new DismissViewState();
}
