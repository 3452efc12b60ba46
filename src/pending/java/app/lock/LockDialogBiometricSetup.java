package app.lock;

import android.widget.ImageView;
import android.widget.ScrollView;
import auth.AuthCallback;
import auth.BiometricUtil;
import auth.FingerprintAuth;
import app.ui.binding.PinScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.ui.lock.LockDialogActivity;

/**
 * Attaches the callback as the FingerprintAuth listener, then hands the root, fingerPrint and logo
 * views to setupViews.
 */
public final class LockDialogBiometricSetup extends ub.i_2 implements Function2<Mb.C_2, sb.e_2, Object> {
    public final LockDialogActivity $tmp0;
    public final AuthCallback $callback;

    public LockDialogBiometricSetup(LockDialogActivity lockDialogActivity, AuthCallback authCallback, sb.e_2 continuation) {
        super(2, continuation);
        this.$tmp0 = lockDialogActivity;
        this.$callback = authCallback;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        return new LockDialogBiometricSetup(this.$tmp0, this.$callback, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Mb.C_2 coroutineScope, sb.e_2 continuation) {
        return ((LockDialogBiometricSetup) g(coroutineScope, continuation)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        app.util4.R2_2.n(obj);
        LockDialogActivity lockDialogActivity = this.$tmp0;
        BiometricUtil biometricUtil = lockDialogActivity.biometricUtil;
        if (biometricUtil != null) {
            ((FingerprintAuth) biometricUtil).listener = this.$callback;
            if (biometricUtil == null) {
                H5.j_2.x("biometricUtil");
                throw null;
            }
            // binding is read again and checked before each view, so every lookup sees the field's
            // current value.
            PinScreenBinding pinScreenBinding = lockDialogActivity.binding;
            if (pinScreenBinding == null) {
                H5.j_2.x("binding");
                throw null;
            }
            ScrollView root = pinScreenBinding.root;
            H5.j_2.k(root, "root");
            PinScreenBinding pinScreenBinding2 = lockDialogActivity.binding;
            if (pinScreenBinding2 == null) {
                H5.j_2.x("binding");
                throw null;
            }
            ImageView imageView = pinScreenBinding2.fingerPrint;
            H5.j_2.k(imageView, "fingerPrint");
            PinScreenBinding pinScreenBinding3 = lockDialogActivity.binding;
            if (pinScreenBinding3 == null) {
                H5.j_2.x("binding");
                throw null;
            }
            ImageView imageView2 = pinScreenBinding3.logo;
            H5.j_2.k(imageView2, "logo");
            FingerprintAuth fingerprintAuth = (FingerprintAuth) biometricUtil;
            fingerprintAuth.setupViews(root, imageView, imageView2);
            return Unit.INSTANCE;
        }
        // Reached only when biometricUtil is null. throw null follows, so nothing is attached or
        // set up.
        H5.j_2.x("biometricUtil");
        throw null;
    }
}
