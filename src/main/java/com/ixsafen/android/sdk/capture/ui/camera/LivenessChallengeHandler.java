/*
 * Connects a LivenessChallengesViewModel to CapturePresenter in RxJava streams. As a Function it
 * maps each emitted Integer, together with the view model and presenter, through
 * mapLivenessChallenge. As a Consumer it hands a Pair or a Disposable to the presenter according
 * to the index.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

public final class LivenessChallengeHandler implements Function, Consumer {
    public final int caseIndex;
    public final LivenessChallengesViewModel viewModel;
    public final CapturePresenter presenter;

    /**
     * Fixes the index at 0, so an instance built this way treats its Consumer input as a
     * Disposable.
     */
    public LivenessChallengeHandler(LivenessChallengesViewModel livenessChallengesViewModel, CapturePresenter capturePresenter) {
        this.caseIndex = 0;
        this.viewModel = livenessChallengesViewModel;
        this.presenter = capturePresenter;
    }

    /**
     * Assigns the fields in a different order from the other constructor, with the same result.
     * Only index 1 changes how accept behaves.
     */
    public LivenessChallengeHandler(LivenessChallengesViewModel livenessChallengesViewModel, CapturePresenter capturePresenter, int i) {
        this.caseIndex = i;
        this.presenter = capturePresenter;
        this.viewModel = livenessChallengesViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // Unboxes the emitted value. A null or non-Integer emission throws here, before the
        // presenter is reached.
        int intValue = ((Integer) obj).intValue();
        return CapturePresenter.mapLivenessChallenge(this.viewModel, this.presenter, intValue);
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.caseIndex;
        CapturePresenter capturePresenter = this.presenter;
        LivenessChallengesViewModel livenessChallengesViewModel = this.viewModel;
        // Index 1 takes a Pair; 0 and every other value take a Disposable.
        switch (i) {
            case 1:
                CapturePresenter.onLivenessChallengePair(capturePresenter, livenessChallengesViewModel, (Pair) obj);
                return;
            default:
                CapturePresenter.onLivenessChallengesSubscribe(capturePresenter, livenessChallengesViewModel, (Disposable) obj);
                return;
        }
    }
}
