/*
 * Activity that shows a help page: a toolbar with up navigation and a text view whose body text is
 * a clickable link. onCreate binds the views by hand. It then builds a SpannableStringBuilder from
 * two strings and puts a LinkSpan over the second one.
 */
package nz.co.dravonia.app.ui.company.directory.contact;

import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.databinding.LearnMoreViewBinding;

import videocall.VideoCallBaseActivity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayDeque;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.LinkSpan;
import nz.co.dravonia.app.infrastructure.utils.TaggedPayload;

import androidx.viewbinding.ViewBindings;

public final class LearnMoreActivity extends VideoCallBaseActivity {
    /**
     * Set once in onCreate. The null checks below throw the property-access exception only if it
     * was never assigned.
     */
    public LearnMoreViewBinding binding;

    @Override
    public final int getLayoutResId() {
        return R.layout.learn_more_view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.learn_more_view, null, false);
        // id tracks the view currently being looked up, so the exception at the end names the
        // first one that is missing.
        int id = R.id.learn_more_textView;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.learn_more_textView);
        if (textView != null) {
            id = R.id.topAppBar_learn_more;
            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.topAppBar_learn_more);
            if (materialToolbar != null) {
                this.binding = new LearnMoreViewBinding((LinearLayout) inflate, textView, materialToolbar);
                LinearLayout root = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                setContentView(root);
                LearnMoreViewBinding cameraCallbacks = this.binding;
                if (cameraCallbacks == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                setSupportActionBar(cameraCallbacks.topAppBarLearnMore);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
                LinkSpan linkSpan = new LinkSpan(2, this);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                ArrayDeque arrayDeque = new ArrayDeque();
                spannableStringBuilder.append(getString(R.string.cc_learnMore_whatAllow));
                // The span start is recorded after the first string, so the link covers only the
                // body text. Example: a 20-character first string and a 30-character body give a
                // span from 20 to 50.
                arrayDeque.addLast(new TaggedPayload(spannableStringBuilder.length(), linkSpan));
                spannableStringBuilder.append(getString(R.string.cc_learnMore_body));
                // The deque works as a stack of open spans, each closed at the current end of the
                // text; here it holds a single entry.
                while (!arrayDeque.isEmpty()) {
                    TaggedPayload taggedPayload = (TaggedPayload) arrayDeque.removeLast();
                    Object payload = taggedPayload.payload;
                    int length = spannableStringBuilder.length();
                    // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. Text inserted at the span's
                    // start would join the link, while text appended at its end would not.
                    spannableStringBuilder.setSpan(payload, taggedPayload.tag, length, 17);
                }
                LearnMoreViewBinding cameraCallbacks2 = this.binding;
                if (cameraCallbacks2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cameraCallbacks2.learnMoreTextView.setText(spannableStringBuilder);
                LearnMoreViewBinding cameraCallbacks3 = this.binding;
                if (cameraCallbacks3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Without LinkMovementMethod the TextView does not pass taps to the span, and the
                // link would do nothing.
                cameraCallbacks3.learnMoreTextView.setMovementMethod(LinkMovementMethod.getInstance());
                return;
            }
        }
        // Reached when either view is missing, so layout changes must keep both ids.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
