package app.ui.export;

import java.util.ArrayList;

import coroutines.Dispatcher;

import app.auth2.ChatListener;

import repositories.UserInfoRepository;

import runtime.Checks;

import schedulers.SchedulerDispatcher;

import app.ui.viewmodel.BaseViewModel;

/**
 * Confirm screen model. It keeps the options list it was given, the details interactor, the user
 * info repository and the dispatcher. The dispatcher also goes to the base class.
 */
public final class ConfirmMediaExportViewModel extends BaseViewModel {
    public final ArrayList mediaExportOptions;
    public final ChatListener updateMediaDetailsInteractor;
    public final UserInfoRepository userInfoRepo;
    public final Dispatcher dispatcher;

    /**
     * The options list is checked non-null and kept as the same reference, so changes made by the
     * caller remain visible here.
     */
    public ConfirmMediaExportViewModel(ArrayList mediaExportOptions, ChatListener updateMediaDetailsInteractor, UserInfoRepository userInfoRepo, SchedulerDispatcher dispatcher) {
        Checks.checkParameterNotNull(mediaExportOptions, "mediaExportOptions");
        Checks.checkParameterNotNull(updateMediaDetailsInteractor, "updateMediaDetailsInteractor");
        Checks.checkParameterNotNull(userInfoRepo, "userInfoRepo");
        super(dispatcher);
        this.mediaExportOptions = mediaExportOptions;
        this.updateMediaDetailsInteractor = updateMediaDetailsInteractor;
        this.userInfoRepo = userInfoRepo;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Dispatcher getDispatcher() {
        return dispatcher;
    }
}
