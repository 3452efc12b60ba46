/*
 * Shows or hides the splash screen's weak-signal labels from a signal strength reading. The label
 * for poor signal is visible only when the strength equals SignalQuality.poor, and the moderate
 * one only when it equals SignalQuality.fair. Any other value, null included, hides both. The
 * network type must not be null, but it does not affect what is shown.
 */
package app.welcome;

import android.widget.TextView;

import app.analytics.NetworkType;
import app.analytics.SignalQuality;

import nz.co.dravonia.app.databinding.ActivitySplashBinding;

import app.util4.SignalStrength;

import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.welcome.SplashActivity;

public final class SignalIndicatorUpdater {
    public final SplashActivity activity;

    public SignalIndicatorUpdater(final SplashActivity activity) {
        this.activity = activity;
    }

    public final void update(final NetworkType networkType, final SignalStrength signalStrength) {
        Intrinsics.checkNotNullParameter(networkType, "type");
        final boolean poor = Intrinsics.areEqual(signalStrength, SignalQuality.poor);
        final SplashActivity activity = this.activity;
        final ActivitySplashBinding binding = activity.binding;
        // An unset binding throws UninitializedPropertyAccessException, so the throw null that
        // follows is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final TextView textView = binding.poorSignal;
        Intrinsics.checkNotNullExpressionValue(textView, "poorSignal");
        // Visibility is set from a boolean every time, so a label shown earlier is hidden again
        // when the strength changes.
        ViewUtils2.setVisible(textView, poor);
        final boolean moderate = Intrinsics.areEqual(signalStrength, SignalQuality.fair);
        // The binding is read again, and checked again, before the second label is set.
        final ActivitySplashBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final TextView textView2 = binding2.moderateSignal;
        Intrinsics.checkNotNullExpressionValue(textView2, "moderateSignal");
        ViewUtils2.setVisible(textView2, moderate);
    }
}
