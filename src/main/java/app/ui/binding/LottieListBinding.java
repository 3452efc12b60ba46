/*
 * Holds a RecyclerView, a TextView and a Lottie animation view as final fields; LottieEmptyBinding
 * supplies them after mapping its layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieListBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LottieAnimationView animationView;

    static {
        DEFAULT_VALUE = 0;
    }

    public LottieListBinding(Object _bindingComponent, View _root, RecyclerView listView,
      TextView emptyText, LottieAnimationView animationView) {
        // Zero local fields, so the superclass observes no objects.
        super(_bindingComponent, _root, 0);
        this.listView = listView;
        this.emptyText = emptyText;
        this.animationView = animationView;
    }
}
