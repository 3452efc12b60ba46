/*
 * Turns Zoom Video SDK session callbacks into updates on a shared ZoomSessionManager. Errors are
 * re-emitted from a coroutine on the manager's scope. Joining and leaving write JOINED or LEFT
 * into its callStateFlow. User join, leave, audio and video changes log a short summary before
 * calling ZoomSessionManager.refreshParticipants. onSessionLeave also cancels and clears the
 * manager's cleanupJob.
 */
package app.session2;

import logging.AppLogger;
import java.util.List;
import java.util.concurrent.CancellationException;

import app.membership.MembershipState;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

import us.zoom.sdk.ZoomVideoSDKAudioHelper;
import us.zoom.sdk.ZoomVideoSDKNetworkStatus;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKUserHelper;
import us.zoom.sdk.ZoomVideoSDKVideoHelper;
import us.zoom.sdk.ZoomVideoSDKVideoSubscribeFailReason;
import us.zoom.sdk.ZoomVideoSDKVideoView;

public final class ZoomSessionDelegate extends ZoomDelegateAdapter {
    /**
     * Manager whose coroutine scope, call state flow and cleanup job these callbacks use.
     */
    public final ZoomSessionManager sessionManager;

    public ZoomSessionDelegate(ZoomSessionManager zoomSessionManager) {
        this.sessionManager = zoomSessionManager;
    }

    @Override
    public void onError(int i) {
        // The error code goes to emitEventCoroutine in a new coroutine launched on the manager's
        // scope with default start. The callback returns without waiting for the emit to finish.
        BuildersKt.launch(this.sessionManager.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EmitEventCoroutineKt.emitEventCoroutine(this.sessionManager, i, continuation));
    }

    @Override
    public void onSessionJoin() {
        AppLogger.logger.log("onSessionJoin");
        // JOINED is written whatever the previous state was. The value read only feeds the
        // compare-and-set.
        MutableStateFlow callStateFlow = this.sessionManager.callStateFlow;
        // Retry until the compare-and-set wins against concurrent updates.
        do {
        } while (!callStateFlow.compareAndSet(callStateFlow.getValue(), MembershipState.JOINED));
    }

    @Override
    public void onSessionLeave() {
        AppLogger.logger.log("onSessionLeave");
        Job sessionJob = this.sessionManager.cleanupJob;
        // cleanupJob may be null when none was started. If present, it is cancelled with no cause.
        if (sessionJob != null) {
            sessionJob.cancel((CancellationException) null);
        }
        // Cleared after cancelling, so a later leave finds no job and the manager no longer holds
        // the old one.
        this.sessionManager.cleanupJob = null;
        // The call state becomes LEFT only after the cleanup job has been handled, whatever the
        // previous state was.
        MutableStateFlow callStateFlow = this.sessionManager.callStateFlow;
        // Retry until the compare-and-set wins against concurrent updates.
        do {
        } while (!callStateFlow.compareAndSet(callStateFlow.getValue(), MembershipState.LEFT));
    }

    @Override
    public void onUserActiveAudioChanged(ZoomVideoSDKAudioHelper zoomVideoSDKAudioHelper, List list) {
        Integer user_sdk_list_size = list != null ? Integer.valueOf(list.size()) : null;
        // Joins every user with ", " through UserStatusFormatter's formatter. The limit is -1, so
        // the "..." marker never appears. Two users log "onUserActiveAudioChanged 2 " followed by
        // both formatted entries, and a null list logs "null null".
        String user_sdk_list = list != null ? CollectionsKt.joinToString((Iterable<ZoomVideoSDKUser>) list, ", ", "", "", -1, "...", UserStatusFormatter.INSTANCE.getUserFormatter()) : null;
        Timber.Forest.d("onUserActiveAudioChanged " + user_sdk_list_size + " " + user_sdk_list);
        ZoomSessionManager.refreshParticipants(this.sessionManager);
    }

    @Override
    public void onUserAudioStatusChanged(ZoomVideoSDKAudioHelper zoomVideoSDKAudioHelper, List list) {
        String userName = null;
        Integer user_sdk_list_size = list != null ? Integer.valueOf(list.size()) : null;
        if (list != null) {
            // Only the first user's name is logged. An empty list gives "onUserAudioStatusChanged
            // 0 null".
            ZoomVideoSDKUser user = CollectionsKt.firstOrNull((List<ZoomVideoSDKUser>) list);
            if (user != null) {
                userName = user.getUserName();
            }
        }
        Timber.Forest.d("onUserAudioStatusChanged " + user_sdk_list_size + " " + userName);
        // Participants are refreshed even when list is null or empty, because the refresh is not
        // given the list.
        ZoomSessionManager.refreshParticipants(this.sessionManager);
    }

    @Override
    public void onUserJoin(ZoomVideoSDKUserHelper zoomVideoSDKUserHelper, List list) {
        String userName = null;
        Integer user_sdk_list_size = list != null ? Integer.valueOf(list.size()) : null;
        if (list != null) {
            ZoomVideoSDKUser user = CollectionsKt.firstOrNull((List<ZoomVideoSDKUser>) list);
            if (user != null) {
                userName = user.getUserName();
            }
        }
        // Same first-user summary as the audio status callback, so a join of three users logs 3
        // and the first name.
        Timber.Forest.d("onUserJoin " + user_sdk_list_size + " " + userName);
        ZoomSessionManager.refreshParticipants(this.sessionManager);
    }

    @Override
    public void onUserLeave(ZoomVideoSDKUserHelper zoomVideoSDKUserHelper, List list) {
        String userName = null;
        Integer user_sdk_list_size = list != null ? Integer.valueOf(list.size()) : null;
        if (list != null) {
            ZoomVideoSDKUser user = CollectionsKt.firstOrNull((List<ZoomVideoSDKUser>) list);
            if (user != null) {
                userName = user.getUserName();
            }
        }
        Timber.Forest.d("onUserLeave " + user_sdk_list_size + " " + userName);
        ZoomSessionManager.refreshParticipants(this.sessionManager);
    }

    @Override
    public void onUserVideoNetworkStatusChanged(ZoomVideoSDKNetworkStatus zoomVideoSDKNetworkStatus, ZoomVideoSDKUser zoomVideoSDKUser) {
        // Network status is only logged. Unlike the other user callbacks, it does not refresh
        // participants.
        AppLogger.logger.log("ZoomVideoSDKNetworkStatus " + zoomVideoSDKNetworkStatus);
    }

    @Override
    public void onUserVideoStatusChanged(ZoomVideoSDKVideoHelper zoomVideoSDKVideoHelper, List list) {
        String userName = null;
        Integer user_sdk_list_size = list != null ? Integer.valueOf(list.size()) : null;
        if (list != null) {
            ZoomVideoSDKUser user = CollectionsKt.firstOrNull((List<ZoomVideoSDKUser>) list);
            if (user != null) {
                userName = user.getUserName();
            }
        }
        Timber.Forest.d("onUserVideoStatusChanged " + user_sdk_list_size + " " + userName);
        ZoomSessionManager.refreshParticipants(this.sessionManager);
    }

    /**
     * Left empty, so failed video canvas subscriptions have no effect.
     */
    @Override
    public void onVideoCanvasSubscribeFail(ZoomVideoSDKVideoSubscribeFailReason zoomVideoSDKVideoSubscribeFailReason, ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKVideoView zoomVideoSDKVideoView) {
    }
}
