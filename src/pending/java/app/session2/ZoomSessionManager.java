package app.session2;

import Mb.C_2;
import Mb.h0_2;

import Pb.K0_2;
import Pb.w0_2;
import Pb.x0_2;

import android.content.Context;

import app.util4.R2_2;

import app.ui2.D_2;
import app.ui2.x_2;

import crash.CrashReporter;

import errors.ZoomInitException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import logging.AppLogger;
import logging.Logger;

import app.membership.CallParticipantsState;
import app.membership.MembershipState;
import app.membership.ParticipantRepository;

import pb.q_2;
import pb.t_2;
import pb.v_2;

import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKAudioStatus;
import us.zoom.sdk.ZoomVideoSDKExtendParams;
import us.zoom.sdk.ZoomVideoSDKInitParams;
import us.zoom.sdk.ZoomVideoSDKRawDataMemoryMode;
import us.zoom.sdk.ZoomVideoSDKSession;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKVideoCanvas;

/**
 * Each public flow field refers to the same object as its backing flow field, so a value written
 * to one shows in the other.
 */
public final class ZoomSessionManager implements ParticipantRepository {
    public final Context context;
    public final C_2 coroutineScope;
    public final K0_2 participantsFlow;
    public final K0_2 participants;
    public final K0_2 userStateFlow;
    public final K0_2 userState;
    public final w0_2 eventFlow;
    public final w0_2 events;
    public final K0_2 callStateFlow;
    public final K0_2 callState;
    public final CrashReporter crashReport;
    public ZoomSessionDelegate listener;
    public boolean sdkInitialized;
    public boolean hasMultipleUsers;
    public ZoomVideoSDKSession session;
    public h0_2 cleanupJob;

    public ZoomSessionManager(Context context, C_2 coroutineScope, CrashReporter crashReporter) {
        this.crashReport = crashReporter;

        this.context = context;
        this.coroutineScope = coroutineScope;
        // Participants start as v_2.a, the same value release writes back, and the call state
        // starts as NONE, which release also restores.
        this.participantsFlow = x0_2.c(v_2.a);
        this.participants = this.participantsFlow;
        this.userStateFlow = x0_2.c(null);
        this.userState = this.userStateFlow;
        this.eventFlow = x0_2.b(0, 0, null, 7);
        this.events = this.eventFlow;
        this.callStateFlow = x0_2.c(MembershipState.NONE);
        this.callState = this.callStateFlow;
    }

    // Collects the local and remote users of the current session and publishes their states.
    public static final void refreshParticipants(ZoomSessionManager manager) {
        // The local user goes first, then the remote users. With no session the list stays empty
        // and empty states are published.
        List allParticipants = new ArrayList();
        ZoomVideoSDKSession session = ZoomVideoSDK.getInstance().getSession();
        if (session != null) {
            if (session.getMySelf() != null) {
                ZoomVideoSDKUser mySelf = session.getMySelf();
                allParticipants.add(mySelf);
            }
            List<ZoomVideoSDKUser> remoteUsers = session.getRemoteUsers();
            allParticipants.addAll(remoteUsers);
        }
        ZoomVideoSDKSession session2 = ZoomVideoSDK.getInstance().getSession();
        if (session2 != null) {
            ZoomVideoSDKUser mySelf = session2.getMySelf();
            if (mySelf != null) {
                K0_2 userFlow = manager.userStateFlow;
                // Retries until k accepts the value read at the start of the pass, so a concurrent
                // writer cannot be overwritten with a stale read.
                while (true) {
                    Object prevValue = userFlow.getValue();
                    if (userFlow.k(prevValue, manager.toParticipantState(mySelf))) {
                        break;
                    }
                }
            }
        }
        // Once set, this stays true for the rest of the session; only release clears it.
        if (!manager.hasMultipleUsers) {
            manager.hasMultipleUsers = allParticipants.size() > 1;
        }
        K0_2 participantsFlow = manager.participantsFlow;
        // The state list is rebuilt and logged again on every retry, so the log can show the same
        // list more than once.
        while (true) {
            Object prevValue = participantsFlow.getValue();
            List participantStates = new ArrayList(q_2.F1(allParticipants, 10));
            Iterator iterator = allParticipants.iterator();
            while (iterator.hasNext()) {
                participantStates.add(manager.toParticipantState((ZoomVideoSDKUser) iterator.next()));
            }
            Logger logger = AppLogger.logger;
            String joinedStates = t_2.d2(participantStates, null, null, null, ParticipantLogFormatter.INSTANCE, 31);
            logger.log(joinedStates);
            if (participantsFlow.k(prevValue, participantStates)) {
                return;
            }
        }
    }

    public final Object initializeSdk() {
        if (this.sdkInitialized) {
            Object result = ZoomVideoSDK.getInstance();
            return result;
        }
        ZoomVideoSDKInitParams params = new ZoomVideoSDKInitParams();
        params.domain = "zoom.us";
        params.enableLog = true;
        params.videoRawDataMemoryMode = ZoomVideoSDKRawDataMemoryMode.ZoomVideoSDKRawDataMemoryModeHeap;
        params.audioRawDataMemoryMode = ZoomVideoSDKRawDataMemoryMode.ZoomVideoSDKRawDataMemoryModeHeap;
        params.shareRawDataMemoryMode = ZoomVideoSDKRawDataMemoryMode.ZoomVideoSDKRawDataMemoryModeHeap;
        ZoomVideoSDKExtendParams extendParams = new ZoomVideoSDKExtendParams();
        extendParams.speakerTestFilePath = "/sdcard/Android/data/us.zoom.VideoSDKPlaygroud/files/test.mp3";
        params.extendParam = extendParams;
        int result = ZoomVideoSDK.getInstance().initialize(this.context, params);
        // A nonzero result leaves sdkInitialized false, so the next call tries to initialize
        // again. The error message comes from D_2.g(result).
        if (result != 0) {
            String likelyIssue = D_2.g(result);
            ZoomInitException exception = new ZoomInitException(likelyIssue);
            return R2_2.f(exception);
        }
        // From here on, calls skip initialization and return the existing instance.
        this.sdkInitialized = true;
        Object result2 = ZoomVideoSDK.getInstance();
        return result2;
    }

    /**
     * Resets every flow to its starting value and detaches the listener, so the next session
     * starts from the same state as a new manager.
     */
    public final void release() {
        K0_2 flow;
        Object prevValue;
        MembershipState nextValue;
        K0_2 participantsFlow = this.participantsFlow;
        while (true) {
            Object prevParticipants = participantsFlow.getValue();
            List emptyList = v_2.a;
            if (participantsFlow.k(prevParticipants, emptyList)) {
                break;
            }
        }
        x_2.k(this.coroutineScope, null, null, new EmitNullEventCoroutine(this, null), 3);
        h0_2 job = this.cleanupJob;
        if (job != null) {
            job.b(null);
        }
        // Cleared so the next release does not touch a job from an earlier session.
        this.cleanupJob = null;
        do {
            flow = this.callStateFlow;
            prevValue = flow.getValue();
            nextValue = MembershipState.NONE;
        } while (!flow.k(prevValue, nextValue));
        K0_2 userFlow = this.userStateFlow;
        while (true) {
            Object prevUser = userFlow.getValue();
            if (userFlow.k(prevUser, null)) {
                break;
            }
        }
        ZoomSessionDelegate listener = this.listener;
        if (listener != null) {
            ZoomVideoSDK.getInstance().removeListener(listener);
        }
        // Reset here because refreshParticipants never sets this back to false.
        this.hasMultipleUsers = false;
    }

    public final CallParticipantsState toParticipantState(ZoomVideoSDKUser user) {
        boolean isMe;
        ZoomVideoSDKSession zoomVideoSDKSession = this.session;
        // Uses the stored session field, not the SDK's current session. If either the session or
        // its own user is missing, every user counts as the local user.
        ZoomVideoSDKUser mySelf = zoomVideoSDKSession != null ? zoomVideoSDKSession.getMySelf() : null;
        String myUserId = mySelf != null ? mySelf.getUserID() : null;
        if (myUserId == null || Objects.equals(user.getUserID(), myUserId)) {
            isMe = true;
        } else {
            isMe = false;
        }
        ZoomVideoSDKVideoCanvas userCanvas = user.getVideoCanvas();
        String userId = user.getUserID();
        ZoomVideoSDKAudioStatus audioStatus = user.getAudioStatus();
        boolean speaking = false;
        boolean isMuted = audioStatus != null ? audioStatus.isMuted() : false;
        boolean isVideoOn = user.getVideoCanvas().getVideoStatus().isOn();
        ZoomVideoSDKAudioStatus audioStatus2 = user.getAudioStatus();
        // A muted user never counts as speaking, even if the SDK reports talking.
        if (audioStatus2 != null && audioStatus2.isTalking() && !audioStatus2.isMuted()) {
            speaking = true;
        }
        boolean isTalking = speaking;
        String customIdentity = user.getCustomIdentity();
        Logger logger = AppLogger.logger;
        StringBuilder message = new StringBuilder().append("userID = ").append(user.getUserID()).append(", customIdentity = ").append(user.getCustomIdentity()).append(", isTalking = ");
        ZoomVideoSDKAudioStatus audioStatus3 = user.getAudioStatus();
        logger.log(message.append(audioStatus3 != null ? Boolean.valueOf(audioStatus3.isTalking()) : null).toString());
        // Throws NullPointerException if the canvas, user ID or custom identity is null, so no
        // state is built for a partly filled user.
        Objects.requireNonNull(userCanvas);
        Objects.requireNonNull(userId);
        Objects.requireNonNull(customIdentity);
        CallParticipantsState callParticipantsState = new CallParticipantsState(userCanvas, userId, customIdentity, isMe, isMuted, isVideoOn, isTalking);
        return callParticipantsState;
    }

    public final void stopMyVideo() {
        ZoomVideoSDKSession session = this.session;
        ZoomVideoSDKUser mySelf = session != null ? session.getMySelf() : null;
        // Does nothing when there is no session, no local user, or video is already off.
        if (session == null || mySelf == null || !mySelf.getVideoCanvas().getVideoStatus().isOn()) {
            return;
        }
        ZoomVideoSDK.getInstance().getVideoHelper().stopVideo();
    }
}
