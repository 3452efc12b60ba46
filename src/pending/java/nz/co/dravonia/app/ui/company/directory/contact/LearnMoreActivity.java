package nz.co.dravonia.app.ui.company.directory.contact;

import kotlin.jvm.internal.Intrinsics;

import bindings.CameraCallbacks;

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

import viewutil.CursorUtil;

public final class LearnMoreActivity extends VideoCallBaseActivity {
    public CameraCallbacks binding;

    @Override
    public final int getLayoutResId() {
        return R.layout.learn_more_view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.learn_more_view, null, false);
        // id always names the view being looked up, so the error below reports whichever one is
        // missing.
        int id = R.id.learn_more_textView;
        TextView textView = (TextView) CursorUtil.findChildView(inflate, R.id.learn_more_textView);
        if (textView != null) {
            id = R.id.topAppBar_learn_more;
            MaterialToolbar materialToolbar = (MaterialToolbar) CursorUtil.findChildView(inflate, R.id.topAppBar_learn_more);
            if (materialToolbar != null) {
                this.binding = new CameraCallbacks(8, (LinearLayout) inflate, textView, materialToolbar);
                LinearLayout root = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                setContentView(root);
                CameraCallbacks cameraCallbacks = this.binding;
                if (cameraCallbacks == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                setSupportActionBar((MaterialToolbar) cameraCallbacks.thirdView);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.o(true);
                }
                LinkSpan linkSpan = new LinkSpan(2, this);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                ArrayDeque arrayDeque = new ArrayDeque();
                spannableStringBuilder.append(getString(R.string.cc_learnMore_whatAllow));
                // The offset is recorded after the heading text, so the link span starts at the
                // body.
                arrayDeque.addLast(new TaggedPayload(spannableStringBuilder.length(), linkSpan));
                spannableStringBuilder.append(getString(R.string.cc_learnMore_body));
                // Spans are applied newest first, and each one runs from its recorded offset to
                // the current end of the text.
                while (!arrayDeque.isEmpty()) {
                    TaggedPayload taggedPayload = (TaggedPayload) arrayDeque.removeLast();
                    Object payload = taggedPayload.payload;
                    int length = spannableStringBuilder.length();
                    spannableStringBuilder.setSpan(payload, taggedPayload.tag, length, 17);
                }
                CameraCallbacks cameraCallbacks2 = this.binding;
                if (cameraCallbacks2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) cameraCallbacks2.secondView).setText(spannableStringBuilder);
                CameraCallbacks cameraCallbacks3 = this.binding;
                if (cameraCallbacks3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) cameraCallbacks3.secondView).setMovementMethod(LinkMovementMethod.getInstance());
                return;
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
