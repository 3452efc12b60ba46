/*
 * Declares the views of a toolbar screen: a MaterialToolbar, header, content and empty-state
 * ConstraintLayouts, a progress bar, an action button and two texts. It registers no observable
 * fields and declares no variables, so subclasses only map layout views into these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    public static final int NONE;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialToolbar toolbar;

    static {
        NONE = 0;
    }

    /**
     * Parameter order differs from field order; ToolbarScreenBinding's slot mapping follows this
     * order exactly.
     */
    public ToolbarLayoutBinding(Object _bindingComponent, View _root, TextView titleText, ConstraintLayout contentLayout, Button actionButton, ProgressBar progressBar, ConstraintLayout emptyLayout, TextView subtitleText, ConstraintLayout headerLayout, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.emptyLayout = emptyLayout;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
    }
}
