/*
 * Coroutine body that links the lock dialog's fingerprint check to a callback. It sets the
 * captured AuthCallback as the listener of the activity's FingerprintAuth, then hands the pin
 * screen's root ScrollView, fingerprint image and logo image to prepareCipher. The body never
 * suspends, so one invokeSuspend runs it to the end and returns Unit. The activity's biometricUtil
 * and binding must be set first; a null one throws UninitializedPropertyAccessException naming the
 * field.
 */
package app.lock;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import android.widget.ImageView;
import android.widget.ScrollView;
import auth.AuthCallback;
import auth.BiometricUtil;
import auth.FingerprintAuth;
import app.ui.binding.PinScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.ui.lock.LockDialogActivity;

public final class LockDialogBiometricSetup extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final LockDialogActivity $tmp0;
    public final AuthCallback $callback;

    public LockDialogBiometricSetup(LockDialogActivity lockDialogActivity, AuthCallback authCallback, Continuation continuation) {
        super(2, continuation);
        this.$tmp0 = lockDialogActivity;
        this.$callback = authCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope passed as obj is dropped; only the captured activity and callback carry over
        // to the new object, with the new continuation.
        return new LockDialogBiometricSetup(this.$tmp0, this.$callback, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        // Each invoke runs on a new object from create, resumed with Unit, so runs share nothing
        // but the captured activity and callback.
        return ((LockDialogBiometricSetup) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result in obj is rethrown here, before any field of the activity is read.
        kotlin.ResultKt.throwOnFailure(obj);
        LockDialogActivity lockDialogActivity = this.$tmp0;
        BiometricUtil biometricUtil = lockDialogActivity.biometricUtil;
        if (biometricUtil != null) {
            ((FingerprintAuth) biometricUtil).listener = this.$callback;
            if (biometricUtil == null) {
                Intrinsics.throwUninitializedPropertyAccessException("biometricUtil");
                throw null;
            }
            // binding is read anew for each of the three views, and each read has its own null
            // check.
            PinScreenBinding pinScreenBinding = lockDialogActivity.binding;
            if (pinScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ScrollView root = pinScreenBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            PinScreenBinding pinScreenBinding2 = lockDialogActivity.binding;
            if (pinScreenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView = pinScreenBinding2.getFingerPrint();
            Intrinsics.checkNotNullExpressionValue(imageView, "fingerPrint");
            PinScreenBinding pinScreenBinding3 = lockDialogActivity.binding;
            if (pinScreenBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView2 = pinScreenBinding3.getLogo();
            Intrinsics.checkNotNullExpressionValue(imageView2, "logo");
            FingerprintAuth fingerprintAuth = (FingerprintAuth) biometricUtil;
            fingerprintAuth.prepareCipher(root, imageView, imageView2);
            return Unit.INSTANCE;
        }
        // Reached only when biometricUtil is null.
        Intrinsics.throwUninitializedPropertyAccessException("biometricUtil");
        throw null;
    }
}
