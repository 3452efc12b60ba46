package app.ui.export;

import coroutines.Dispatcher;

import app.auth2.ChatListener;

import runtime.Checks;

import schedulers.SchedulerDispatcher;

import app.ui.viewmodel.BaseViewModel;

/**
 * Holds the details interactor. The dispatcher is passed to the base class and also kept here, so
 * getDispatcher returns the same instance.
 */
public final class MediaDetailsViewModel extends BaseViewModel {

    public final ChatListener updateMediaDetailsInteractor;
    public final Dispatcher dispatcher;

    public MediaDetailsViewModel(ChatListener updateMediaDetailsInteractor, SchedulerDispatcher dispatcher) {
        Checks.checkParameterNotNull(updateMediaDetailsInteractor, "updateMediaDetailsInteractor");
        super(dispatcher);
        this.updateMediaDetailsInteractor = updateMediaDetailsInteractor;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Dispatcher getDispatcher() {
        return dispatcher;
    }
}
