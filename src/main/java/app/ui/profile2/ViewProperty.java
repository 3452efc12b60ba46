/*
 * Pairs a view with an int index as a value object whose equality and hash use both, so it can
 * serve as a map or set key.
 */
package app.ui.profile2;

import android.view.View;

import app.ui.conversation.ConversationScreensKt;

public final class ViewProperty {
    public final int index;
    public final View view;

    public ViewProperty(View view, int i) {
        this.index = i;
        this.view = view;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewProperty)) {
            return false;
        }
        int i = ((ViewProperty) obj).index;
        // Indices are compared before views, and a mismatch returns false without touching the
        // view.
        if (this.index != i) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.view, ((ViewProperty) obj).view);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Needs a non-null view, since view.hashCode() is called directly; for index 2 the view's
        // hash is raised by 62.
        return this.view.hashCode() + (this.index * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.index;
        StringBuilder sb2 = new StringBuilder("Property(index=");
        sb2.append(i);
        sb2.append(", view=");
        sb2.append(this.view);
        sb2.append(")");
        return sb2.toString();
    }
}
