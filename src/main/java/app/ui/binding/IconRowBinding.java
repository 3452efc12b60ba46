/*
 * Holds an ImageView, a LinearLayout and a TextView from a row layout for subclasses, and
 * registers no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView icon;
    public final TextView label;

    public static final int DEFAULT_INDEX = 0;

    public IconRowBinding(
            final Object obj,
            final View view,
            final ImageView imageView,
            final LinearLayout linearLayout,
            final TextView textView) {
        // DEFAULT_INDEX is passed as the observable-slot count, so with 0 no field registrations
        // are possible.
        super(obj, view, DEFAULT_INDEX);
        this.icon = imageView;
        this.container = linearLayout;
        this.label = textView;
    }
}
