/*
 * Success-screen fragment that inflates its layout and requires two child views, the second a
 * Button. It registers a back-press callback tied to the view lifecycle and gives the button a
 * click listener that holds this fragment. getLayoutResId reports the same layout id that
 * onCreateView inflates directly.
 */
package nz.co.dravonia.app.clean.presentation.profile;

import app.profile.email.EnabledBackPressCallback;

import app.ui.conversation.ConversationScreensKt;

import camera.CameraCallbacks;

import videocall.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.datepicker.p_2;

import views.ChildViewFinder;

public final class SuccessPrimaryEmailFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public CameraCallbacks binding;
    /**
     * Must match the layout inflated in onCreateView, since getLayoutResId returns this value.
     */
    public final int layoutId = 2131558636;

    @Override
    public final Integer getLayoutResId() {
        return layoutId;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConversationScreensKt.checkParameterNotNull(inflater, "inflater");
        View inflate = getLayoutInflater().inflate(2131558636, container, false);
        // i holds the id of the first required view and moves to the button id once that view is
        // found, so the exception below names whichever view is missing.
        int i = 2131361979;
        View findChildViewById = ChildViewFinder.findChildViewById(inflate, 2131361979);
        if (findChildViewById != null) {
            i = 2131362371;
            Button button = (Button) ChildViewFinder.findChildViewById(inflate, 2131362371);
            if (button != null) {
                // The binding keeps the root cast to LinearLayout, so the layout's root must be a
                // LinearLayout or this cast throws.
                this.binding = new CameraCallbacks(13, (LinearLayout) inflate, findChildViewById, button);
                EnabledBackPressCallback enabledBackPressCallback = new EnabledBackPressCallback(0);
                OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                ConversationScreensKt.requireNotNullConcat(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                // Registering with the view lifecycle owner removes the callback when the view is
                // destroyed, so recreating the view does not stack callbacks.
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, enabledBackPressCallback);
                CameraCallbacks cameraCallbacks = this.binding;
                if (cameraCallbacks != null) {
                    ((Button) cameraCallbacks.button).setOnClickListener(new p_2(23, this));
                    CameraCallbacks cameraCallbacks2 = this.binding;
                    if (cameraCallbacks2 != null) {
                        return cameraCallbacks2.getRoot();
                    }
                }
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
        }
        // Reached only when one of the two required child views is absent; the message uses the
        // resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
