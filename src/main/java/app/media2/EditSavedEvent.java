/*
 * An event that carries one edited MediaPagerItem. When PhotoEditEventHandler receives it, the
 * handler swaps the item into the view model's media list and then navigates. Equality and hashing
 * depend only on photoItem.
 */
package app.media2;

import app.consent.state.ForgotPasswordEvent;

import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.infrastructure.models.MediaPagerItem;

public final class EditSavedEvent extends ForgotPasswordEvent {
    public final MediaPagerItem photoItem;

    public EditSavedEvent(MediaPagerItem mediaPagerItem) {
        this.photoItem = mediaPagerItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditSavedEvent)) {
            return false;
        }
        // areEqual counts two null items as equal, so equals accepts a null photoItem, but
        // hashCode below dereferences it.
        return Intrinsics.areEqual(this.photoItem, ((EditSavedEvent) obj).photoItem);
    }

    @Override
    public final int hashCode() {
        return this.photoItem.hashCode();
    }

    @Override
    public final String toString() {
        return "EditSaved(photoItem=" + this.photoItem + ")";
    }
}
