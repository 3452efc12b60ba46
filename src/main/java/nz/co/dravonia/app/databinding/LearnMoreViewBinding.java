package nz.co.dravonia.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the learn-more layout (learn_more_view): the explanation text and the top app
 * bar. LearnMoreActivity finds the views and builds it.
 */
public final class LearnMoreViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView learnMoreTextView;
    public final MaterialToolbar topAppBarLearnMore;

    public LearnMoreViewBinding(LinearLayout rootView, TextView learnMoreTextView, MaterialToolbar topAppBarLearnMore) {
        this.rootView = rootView;
        this.learnMoreTextView = learnMoreTextView;
        this.topAppBarLearnMore = topAppBarLearnMore;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
