/*
 * Base for flow screen fragments. It inflates a layout chosen by the subclass and keeps the step
 * id and a parcelable ScreenConfig in the fragment arguments. newBundle writes both under fixed
 * keys and getScreenConfig reads the config back from the same key, so the two must keep using the
 * identical key string.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsafen.android.sdk.capture.ui.PageFragment;
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ScreenConfig;

import kotlin.jvm.internal.Intrinsics;

public abstract class FlowFragment extends PageFragment {

    /**
     * Layout resource that onCreateView inflates for this screen.
     */
    public abstract int getLayoutId();

    public final <T extends ScreenConfig & Parcelable> T getScreenConfig() {
        Parcelable parcelable;
        Bundle arguments = getArguments();
        // Yields null when there are no arguments, no entry under the key, or the stored
        // Parcelable is not a ScreenConfig. The cast to T is unchecked, so a caller expecting
        // another ScreenConfig subtype fails only later, when it uses the value.
        T arg = (arguments == null || (parcelable = arguments.getParcelable("KEY_SCREEN_CONFIG")) == null || !(parcelable instanceof ScreenConfig)) ? null : (T) parcelable;
        if (arg != null) {
            return arg;
        }
        return null;
    }

    public final <T extends ScreenConfig & Parcelable> Bundle newBundle(String stepId, T config) {
        Intrinsics.checkNotNullParameter(stepId, "stepId");
        Intrinsics.checkNotNullParameter(config, "config");

        Bundle bundle = new Bundle();
        bundle.putString("KEY_FLOW_STEP_ID", stepId);
        bundle.putParcelable("KEY_SCREEN_CONFIG", config);
        return bundle;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // container supplies only layout parameters.
        return layoutInflater.inflate(getLayoutId(), viewGroup, false);
    }
}
