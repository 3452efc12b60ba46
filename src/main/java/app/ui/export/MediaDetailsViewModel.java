/*
 * View model for media details. It holds an interactor and the coroutine dispatcher, which it
 * passes to the base class and returns from getDispatcher.
 */
package app.ui.export;

import kotlinx.coroutines.CoroutineDispatcher;

import app.auth2.ChatListener;

import kotlin.jvm.internal.Intrinsics;


import app.ui.viewmodel.BaseViewModel;

public final class MediaDetailsViewModel extends BaseViewModel {

    public final ChatListener updateMediaDetailsInteractor;
    public final CoroutineDispatcher dispatcher;

    public MediaDetailsViewModel(ChatListener updateMediaDetailsInteractor, CoroutineDispatcher dispatcher) {
        // The dispatcher is given to the base class and also kept, without a null check.
        super(dispatcher);
        Intrinsics.checkNotNullParameter(updateMediaDetailsInteractor, "updateMediaDetailsInteractor");
        this.updateMediaDetailsInteractor = updateMediaDetailsInteractor;
        this.dispatcher = dispatcher;
    }

    @Override
    public final CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }
}
