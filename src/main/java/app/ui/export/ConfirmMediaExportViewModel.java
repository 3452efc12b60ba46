/*
 * View model for confirming a media export. It holds the chosen export options, an interactor, the
 * user repository and the coroutine dispatcher. The only behaviour it defines is returning that
 * dispatcher.
 */
package app.ui.export;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineDispatcher;

import app.auth2.ChatListener;

import app.repository2.UserInfoRepository;

import kotlin.jvm.internal.Intrinsics;


import app.ui.viewmodel.BaseViewModel;

public final class ConfirmMediaExportViewModel extends BaseViewModel {
    public final ArrayList mediaExportOptions;
    public final ChatListener updateMediaDetailsInteractor;
    public final UserInfoRepository userInfoRepo;
    public final CoroutineDispatcher dispatcher;

    public ConfirmMediaExportViewModel(ArrayList mediaExportOptions, ChatListener updateMediaDetailsInteractor, UserInfoRepository userInfoRepo, CoroutineDispatcher dispatcher) {
        // The dispatcher goes to the base constructor and is also kept here. Unlike the other
        // three arguments, it is not null-checked.
        super(dispatcher);
        Intrinsics.checkNotNullParameter(mediaExportOptions, "mediaExportOptions");
        Intrinsics.checkNotNullParameter(updateMediaDetailsInteractor, "updateMediaDetailsInteractor");
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        this.mediaExportOptions = mediaExportOptions;
        this.updateMediaDetailsInteractor = updateMediaDetailsInteractor;
        this.userInfoRepo = userInfoRepo;
        this.dispatcher = dispatcher;
    }

    @Override
    public final CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }
}
