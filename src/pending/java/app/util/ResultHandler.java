/*
 * One class serves as ActionInvoker and as RxJava Consumer, Function and BiFunction callbacks for
 * the capture screens, and the kind code from construction chooses the branch in each. The
 * Functions wrap or transform a stream value, the BiFunctions merge two streams, and the Consumer
 * forwards errors to a static handler on a presenter, helper or fragment. The same number means
 * different things in each interface, and a kind that a method does not list falls to that
 * method's default branch.
 */
package app.util;

import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.NfcPropertiesService;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureFlowPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessOverlayPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesViewModel;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.loading.LivenessChallengesLoadingView;
import com.ixsafen.android.sdk.capture.ui.camera.rx.DocumentCaptureDelayTransformer;
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper;
import com.ixsafen.android.sdk.capture.ui.welcome.WelcomeFragment;
import com.ixsafen.android.sdk.capture.utils.AccessibilityExtensionsKt;
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubble;
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubblePresenter;

import app.consent.compose.ComposeHelpers;
import app.functions.ActionInvoker;
import app.state.ViewStateCallback;
import app.state.ViewStateListener;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;
import kotlin.Unit;

public final class ResultHandler implements ActionInvoker, Consumer, BiFunction, Function {
    /**
     * Fixed per instance. For example, kind 2 takes the CapturePresenter branch of the BiFunction,
     * while the Consumer and the Function treat 2 as unlisted and use their defaults.
     */
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 2 hands a Unit and an Integer to CapturePresenter.M. Every other kind pairs a Throwable
     * with an Integer in a kotlin Pair.
     */
    @Override // io.reactivex.rxjava3.functions.BiFunction
    public Object apply(Object t1, Object t2) {
        switch (kind) {
            case 2:
                return CapturePresenter.M((Unit) t1, (Integer) t2);
            default:
                return new Pair((Throwable) t1, (Integer) t2);
        }
    }

    /**
     * Every kind ends in throw null, so after ComposeHelpers.throwIfNotNull the call raises a
     * NullPointerException.
     */
    @Override // app.functions.ActionInvoker
    public void invoke(Object obj) {
        int i = kind;
        ComposeHelpers.throwIfNotNull(obj);
        switch (i) {
            case 0:
                throw null;
            case 1:
                throw null;
            default:
                throw null;
        }
    }

    /**
     * Maps one stream value for each kind. Pair inputs go to the liveness presenters, a view model
     * becomes a Success screen state, and a DocumentProcessingResults becomes an
     * ImageObservableResult.
     */
    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object t) {
        switch (kind) {
            case 10:
                return CapturePresenter.c((Throwable) t);
            case 12:
                return NfcPropertiesService.a((Throwable) t);
            case 14:
                return LivenessConfirmationPresenter.a((Pair) t);
            case 16:
                return LivenessOverlayPresenter.b((Pair) t);
            case 17:
                return new LivenessChallengesLoadingView.ScreenState.Success((LivenessChallengesViewModel) t);
            // Kinds 18, 19 and 20 produce the same wrapping, so any of them works for an image
            // result stream.
            case 18:
                return new DocumentCaptureDelayTransformer.DocumentCaptureResult.ImageObservableResult((DocumentProcessingResults) t);
            case 19:
                return new DocumentCaptureDelayTransformer.DocumentCaptureResult.ImageObservableResult((DocumentProcessingResults) t);
            case 20:
                return new DocumentCaptureDelayTransformer.DocumentCaptureResult.ImageObservableResult((DocumentProcessingResults) t);
            case 21:
                return DocumentCaptureDelayTransformer.h((Boolean) t);
            case 27:
                return CaptureValidationBubblePresenter.f((CaptureValidationBubble.VisibilityCommand) t);
            // Any kind not listed, such as 0, reads the input as a VisibilityCommand, so a wrong
            // kind shows up as a ClassCastException.
            default:
                return CaptureValidationBubblePresenter.a((CaptureValidationBubble.VisibilityCommand) t);
        }
    }

    /**
     * Forwards an error to the handler chosen by kind.
     */
    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        int i = kind;
        // The cast runs before the switch, so a non-Throwable input fails with ClassCastException
        // whatever the kind.
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                CapturePresenter.D(th);
                return;
            case 1:
                CapturePresenter.o(th);
                return;
            case 3:
                CapturePresenter.c0(th);
                return;
            case 4:
                CapturePresenter.N(th);
                return;
            case 5:
                CapturePresenter.u(th);
                return;
            case 6:
                CapturePresenter.X(th);
                return;
            case 7:
                CapturePresenter.t(th);
                return;
            case 8:
                CapturePresenter.Y(th);
                return;
            case 9:
                CapturePresenter.V(th);
                return;
            case 11:
                CapturePresenter.W(th);
                return;
            case 13:
                CaptureFlowPresenter.e(th);
                return;
            case 15:
                LivenessConfirmationPresenter.h(th);
                return;
            case 22:
                DocumentAutoCaptureHelper.g(th);
                return;
            case 23:
                DocumentAutoCaptureHelper.a(th);
                return;
            case 24:
                WelcomeFragment.Y(th);
                return;
            case 25:
                AccessibilityExtensionsKt.c(th);
                return;
            // Unlisted kinds, such as 2, 10 or 17, end here in CaptureValidationBubblePresenter.b.
            default:
                CaptureValidationBubblePresenter.b(th);
                return;
        }
    }

    /**
     * The state, callback and listener arguments are not kept; only kind is stored.
     */
    public ResultHandler(ConnectionFilterState connectionFilterState, ViewStateCallback viewStateCallback, ViewStateListener viewStateListener, int kind) {
        this.kind = kind;
    }
}
