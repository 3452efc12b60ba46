/*
 * Connects the Zoom Video SDK to the app's ParticipantRepository. It initializes the SDK once,
 * turns SDK users into CallParticipantsState values, and publishes them through state flows that
 * observers read. refreshParticipants reads the SDK's current session and rewrites both the
 * local-user flow and the participant list, while release puts the flows back to their starting
 * values, cancels cleanupJob and detaches listener. Each flow write is a compareAndSet retry loop,
 * so a value computed from a stale read is never stored over a concurrent writer's value.
 * hasMultipleUsers is latched by refreshParticipants and cleared by release.
 */
package app.session2;

import android.content.Context;

import crash.CrashReporter;

import errors.ZoomInitException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import app.membership.CallParticipantsState;
import app.membership.MembershipState;
import app.membership.ParticipantRepository;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import timber.log.Timber;

import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKAudioStatus;
import us.zoom.sdk.ZoomVideoSDKExtendParams;
import us.zoom.sdk.ZoomVideoSDKInitParams;
import us.zoom.sdk.ZoomVideoSDKRawDataMemoryMode;
import us.zoom.sdk.ZoomVideoSDKSession;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKVideoCanvas;

public final class ZoomSessionManager implements ParticipantRepository {
    public final Context context;
    public final CoroutineScope coroutineScope;
    /**
     * Each ...Flow field and its plain-named partner hold the same object; the code here writes
     * through the ...Flow name, and getCallState hands out callState.
     */
    public final MutableStateFlow participantsFlow;
    public final MutableStateFlow participants;
    public final MutableStateFlow userStateFlow;
    public final MutableStateFlow userState;
    public final MutableSharedFlow eventFlow;
    public final MutableSharedFlow events;
    public final MutableStateFlow callStateFlow;
    public final MutableStateFlow callState;
    public final CrashReporter crashReport;
    /**
     * release removes this delegate from the SDK when it is non-null; a null value means nothing
     * is removed.
     */
    public ZoomSessionDelegate listener;
    /**
     * Set only after the SDK's initialize returns 0, so a failed attempt is retried on the next
     * initializeSdk call.
     */
    public boolean sdkInitialized;
    public boolean hasMultipleUsers;
    public ZoomVideoSDKSession session;
    public Job cleanupJob;

    public ZoomSessionManager(Context context, CoroutineScope coroutineScope, CrashReporter crashReporter) {
        this.crashReport = crashReporter;

        this.context = context;
        this.coroutineScope = coroutineScope;
        // Participants start as an empty list, the same value release writes back, and the call state
        // starts as NONE, which release also restores.
        this.participantsFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.participants = this.participantsFlow;
        this.userStateFlow = StateFlowKt.MutableStateFlow(null);
        this.userState = this.userStateFlow;
        // No replay and no extra buffer, with SUSPEND overflow, so an emitter waits for slow
        // collectors instead of dropping events.
        this.eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.events = this.eventFlow;
        this.callStateFlow = StateFlowKt.MutableStateFlow(MembershipState.NONE);
        this.callState = this.callStateFlow;
    }

    // Collects the local and remote users of the current session and publishes their states.
    public static final void refreshParticipants(ZoomSessionManager manager) {
        // The local user is added before the remote users, so when present it sits at index 0 of
        // the published list.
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
        // The session is fetched from the SDK again; a null session leaves userStateFlow
        // unchanged.
        ZoomVideoSDKSession session2 = ZoomVideoSDK.getInstance().getSession();
        if (session2 != null) {
            ZoomVideoSDKUser mySelf = session2.getMySelf();
            if (mySelf != null) {
                MutableStateFlow userFlow = manager.userStateFlow;
                while (true) {
                    Object prevValue = userFlow.getValue();
                    // The state is rebuilt on every retry, so a lost race re-reads the SDK user
                    // rather than reusing an old result.
                    if (userFlow.compareAndSet(prevValue, manager.toParticipantState(mySelf))) {
                        break;
                    }
                }
            }
        }
        // Latching: a refresh that sees 2 users sets the flag to true, and a later refresh that
        // sees 1 user leaves it true until release resets it.
        if (!manager.hasMultipleUsers) {
            manager.hasMultipleUsers = allParticipants.size() > 1;
        }
        MutableStateFlow participantsFlow = manager.participantsFlow;
        while (true) {
            Object prevValue = participantsFlow.getValue();
            // collectionSizeOrDefault uses the list's own size here, since allParticipants is a
            // Collection; 10 applies only to non-collections.
            List participantStates = new ArrayList(CollectionsKt.collectionSizeOrDefault(allParticipants, 10));
            Iterator iterator = allParticipants.iterator();
            while (iterator.hasNext()) {
                participantStates.add(manager.toParticipantState((ZoomVideoSDKUser) iterator.next()));
            }
            // The joined log line is rebuilt and logged on each pass, so a retried write logs the
            // list more than once.
            String joinedStates = CollectionsKt.joinToString(participantStates, ", ", "", "", -1, "...", UserStatusFormatter.INSTANCE.getStateFormatter());
            Timber.Forest.d(joinedStates);
            // If another writer changed the flow between the read and this write, the loop
            // rebuilds the states and tries again.
            if (participantsFlow.compareAndSet(prevValue, participantStates)) {
                return;
            }
        }
    }

    /**
     * Returns either the ZoomVideoSDK instance or a Kotlin Result failure object wrapping
     * ZoomInitException, so callers receive Object and must tell the two apart. After one success,
     * later calls skip initialize and return the instance.
     */
    public final Object initializeSdk() {
        if (this.sdkInitialized) {
            Object result = ZoomVideoSDK.getInstance();
            return result;
        }
        ZoomVideoSDKInitParams params = new ZoomVideoSDKInitParams();
        params.domain = "zoom.us";
        params.enableLog = true;
        // Video, audio and share raw data all use the heap memory mode.
        params.videoRawDataMemoryMode = ZoomVideoSDKRawDataMemoryMode.ZoomVideoSDKRawDataMemoryModeHeap;
        params.audioRawDataMemoryMode = ZoomVideoSDKRawDataMemoryMode.ZoomVideoSDKRawDataMemoryModeHeap;
        params.shareRawDataMemoryMode = ZoomVideoSDKRawDataMemoryMode.ZoomVideoSDKRawDataMemoryModeHeap;
        ZoomVideoSDKExtendParams extendParams = new ZoomVideoSDKExtendParams();
        extendParams.speakerTestFilePath = "/sdcard/Android/data/us.zoom.VideoSDKPlaygroud/files/test.mp3";
        params.extendParam = extendParams;
        int result = ZoomVideoSDK.getInstance().initialize(this.context, params);
        // A nonzero result leaves sdkInitialized false, so the next call tries to initialize
        // again. The error message comes from ZoomErrors.describeError(result).
        if (result != 0) {
            String likelyIssue = ZoomErrors.describeError(result);
            ZoomInitException exception = new ZoomInitException(likelyIssue);
            return ResultKt.createFailure(exception);
        }
        this.sdkInitialized = true;
        Object result2 = ZoomVideoSDK.getInstance();
        return result2;
    }

    @Override
    public final void release() {
        MutableStateFlow flow;
        Object prevValue;
        MembershipState nextValue;
        MutableStateFlow participantsFlow = this.participantsFlow;
        while (true) {
            Object prevParticipants = participantsFlow.getValue();
            List emptyList = CollectionsKt.emptyList();
            if (participantsFlow.compareAndSet(prevParticipants, emptyList)) {
                break;
            }
        }
        // The null event is emitted inside a new coroutine on coroutineScope, so release returns
        // without waiting for the emission.
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EmitNullEventCoroutineKt.emitNullEventCoroutine(this, continuation));
        Job job = this.cleanupJob;
        if (job != null) {
            // Cancelled with no cause, giving the job a default CancellationException.
            job.cancel((CancellationException) null);
        }
        // Cleared so a later release does not cancel the same job again.
        this.cleanupJob = null;
        do {
            flow = this.callStateFlow;
            prevValue = flow.getValue();
            nextValue = MembershipState.NONE;
        } while (!flow.compareAndSet(prevValue, nextValue));
        MutableStateFlow userFlow = this.userStateFlow;
        while (true) {
            Object prevUser = userFlow.getValue();
            if (userFlow.compareAndSet(prevUser, null)) {
                break;
            }
        }
        ZoomSessionDelegate listener = this.listener;
        if (listener != null) {
            // The listener field is left set, so a second release removes the same delegate from
            // the SDK again.
            ZoomVideoSDK.getInstance().removeListener(listener);
        }
        // Reset so the next session's refreshParticipants can latch the flag afresh.
        this.hasMultipleUsers = false;
    }

    public final CallParticipantsState toParticipantState(ZoomVideoSDKUser user) {
        boolean isMe;
        ZoomVideoSDKSession zoomVideoSDKSession = this.session;
        ZoomVideoSDKUser mySelf = zoomVideoSDKSession != null ? zoomVideoSDKSession.getMySelf() : null;
        String myUserId = mySelf != null ? mySelf.getUserID() : null;
        // When no local user ID is known, for example while this.session is null, every user is
        // marked isMe; otherwise only a user whose ID equals the local one.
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
        // Unlike the audio status, the video canvas and its status are dereferenced without a null
        // check.
        boolean isVideoOn = user.getVideoCanvas().getVideoStatus().isOn();
        ZoomVideoSDKAudioStatus audioStatus2 = user.getAudioStatus();
        // Speaking needs both talking and unmuted: a user the SDK reports as talking while muted
        // gets isTalking false.
        if (audioStatus2 != null && audioStatus2.isTalking() && !audioStatus2.isMuted()) {
            speaking = true;
        }
        boolean isTalking = speaking;
        String customIdentity = user.getCustomIdentity();
        StringBuilder message = new StringBuilder().append("userID = ").append(user.getUserID()).append(", customIdentity = ").append(user.getCustomIdentity()).append(", isTalking = ");
        ZoomVideoSDKAudioStatus audioStatus3 = user.getAudioStatus();
        Timber.Forest.d(message.append(audioStatus3 != null ? Boolean.valueOf(audioStatus3.isTalking()) : null).toString());
        // A null canvas, user ID or custom identity throws NullPointerException here, before the
        // state object is built.
        Objects.requireNonNull(userCanvas);
        Objects.requireNonNull(userId);
        Objects.requireNonNull(customIdentity);
        CallParticipantsState callParticipantsState = new CallParticipantsState(userCanvas, userId, customIdentity, isMe, isMuted, isVideoOn, isTalking);
        return callParticipantsState;
    }

    @Override
    public final void stopMyVideo() {
        ZoomVideoSDKSession session = this.session;
        ZoomVideoSDKUser mySelf = session != null ? session.getMySelf() : null;
        // Returns without touching the SDK when there is no session, no local user, or the local
        // video is already off.
        if (session == null || mySelf == null || !mySelf.getVideoCanvas().getVideoStatus().isOn()) {
            return;
        }
        ZoomVideoSDK.getInstance().getVideoHelper().stopVideo();
    }

    @Override
    public final StateFlow getCallState() {
        return this.callState;
    }

    /**
     * Returns the value latched by refreshParticipants; it stays true after one multi-user refresh
     * until release runs.
     */
    @Override
    public final boolean getHasMultipleUsers() {
        return this.hasMultipleUsers;
    }

    @Override
    public final void leaveSession() {
        // Passes false, so the local user leaves without ending the session for others; no flow is
        // reset here, which release handles separately.
        ZoomVideoSDK.getInstance().leaveSession(false);
    }
}
