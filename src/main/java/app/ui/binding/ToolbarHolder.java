/*
 * Keeps a reference to the MaterialToolbar passed to its constructor and nothing else.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarHolder {

    public final MaterialToolbar toolbar;


    public ToolbarHolder(final LinearLayout linearLayout, final MaterialToolbar materialToolbar, final int i) {
        this.toolbar = materialToolbar;
    }
}
