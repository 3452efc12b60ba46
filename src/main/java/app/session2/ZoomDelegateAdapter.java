/*
 * Gives each callback declared here an empty, final body. A subclass therefore writes only the
 * Zoom Video SDK delegate callbacks it needs and cannot handle these ones at all. The class is
 * abstract and leaves the remaining interface methods, such as onError and onSessionJoin, to a
 * concrete subclass like ZoomSessionDelegate. Events routed here, including chat, live
 * transcription, raw audio data, recording and password callbacks, return without any effect.
 */
package app.session2;

import us.zoom.sdk.ZoomVideoSDKAnnotationHelper;
import us.zoom.sdk.ZoomVideoSDKAudioRawData;
import us.zoom.sdk.ZoomVideoSDKCRCCallStatus;
import us.zoom.sdk.ZoomVideoSDKChatHelper;
import us.zoom.sdk.ZoomVideoSDKChatMessage;
import us.zoom.sdk.ZoomVideoSDKChatMessageDeleteType;
import us.zoom.sdk.ZoomVideoSDKChatPrivilegeType;
import us.zoom.sdk.ZoomVideoSDKDelegate;
import us.zoom.sdk.ZoomVideoSDKLiveStreamHelper;
import us.zoom.sdk.ZoomVideoSDKLiveStreamStatus;
import us.zoom.sdk.ZoomVideoSDKLiveTranscriptionHelper;
import us.zoom.sdk.ZoomVideoSDKMultiCameraStreamStatus;
import us.zoom.sdk.ZoomVideoSDKPasswordHandler;
import us.zoom.sdk.ZoomVideoSDKPhoneFailedReason;
import us.zoom.sdk.ZoomVideoSDKPhoneStatus;
import us.zoom.sdk.ZoomVideoSDKProxySettingHandler;
import us.zoom.sdk.ZoomVideoSDKRawDataPipe;
import us.zoom.sdk.ZoomVideoSDKRecordingConsentHandler;
import us.zoom.sdk.ZoomVideoSDKRecordingStatus;
import us.zoom.sdk.ZoomVideoSDKSSLCertificateInfo;
import us.zoom.sdk.ZoomVideoSDKShareHelper;
import us.zoom.sdk.ZoomVideoSDKShareStatus;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKUserHelper;
import us.zoom.sdk.ZoomVideoSDKVideoCanvas;
import us.zoom.sdk.ZoomVideoSDKVideoSubscribeFailReason;
import us.zoom.sdk.ZoomVideoSDKVideoView;

/**
 * Abstract because it does not implement the whole interface. Marking these methods final stops a
 * subclass from overriding them, so handling one of these events means changing this class.
 */
public abstract class ZoomDelegateAdapter implements ZoomVideoSDKDelegate {
    /**
     * Annotation and camera-control callbacks return at once, and no subclass can react to them.
     */
    @Override
    public final void onAnnotationHelperCleanUp(ZoomVideoSDKAnnotationHelper zoomVideoSDKAnnotationHelper) {
    }

    @Override
    public final void onAnnotationPrivilegeChange(boolean z, ZoomVideoSDKUser zoomVideoSDKUser) {
    }

    @Override
    public final void onCallCRCDeviceStatusChanged(ZoomVideoSDKCRCCallStatus zoomVideoSDKCRCCallStatus) {
    }

    @Override
    public final void onCameraControlRequestResult(ZoomVideoSDKUser zoomVideoSDKUser, boolean z) {
    }

    /**
     * Chat delete, new-message and privilege callbacks all end here, so this delegate passes no
     * chat message on.
     */
    @Override
    public final void onChatDeleteMessageNotify(ZoomVideoSDKChatHelper zoomVideoSDKChatHelper, String str, ZoomVideoSDKChatMessageDeleteType zoomVideoSDKChatMessageDeleteType) {
    }

    @Override
    public final void onChatNewMessageNotify(ZoomVideoSDKChatHelper zoomVideoSDKChatHelper, ZoomVideoSDKChatMessage zoomVideoSDKChatMessage) {
    }

    @Override
    public final void onChatPrivilegeChanged(ZoomVideoSDKChatHelper zoomVideoSDKChatHelper, ZoomVideoSDKChatPrivilegeType zoomVideoSDKChatPrivilegeType) {
    }

    @Override
    public final void onCloudRecordingStatus(ZoomVideoSDKRecordingStatus zoomVideoSDKRecordingStatus, ZoomVideoSDKRecordingConsentHandler zoomVideoSDKRecordingConsentHandler) {
    }

    /**
     * Command-channel results and received commands are dropped, so command strings from other
     * users have no effect through this delegate.
     */
    @Override
    public final void onCommandChannelConnectResult(boolean z) {
    }

    @Override
    public final void onCommandReceived(ZoomVideoSDKUser zoomVideoSDKUser, String str) {
    }

    @Override
    public final void onHostAskUnmute() {
    }

    @Override
    public final void onInviteByPhoneStatus(ZoomVideoSDKPhoneStatus zoomVideoSDKPhoneStatus, ZoomVideoSDKPhoneFailedReason zoomVideoSDKPhoneFailedReason) {
    }

    @Override
    public final void onLiveStreamStatusChanged(ZoomVideoSDKLiveStreamHelper zoomVideoSDKLiveStreamHelper, ZoomVideoSDKLiveStreamStatus zoomVideoSDKLiveStreamStatus) {
    }

    /**
     * The live transcription callbacks, from errors through received messages to status, all have
     * empty bodies.
     */
    @Override
    public final void onLiveTranscriptionMsgError(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionLanguage iLiveTranscriptionLanguage, ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionLanguage iLiveTranscriptionLanguage2) {
    }

    @Override
    public final void onLiveTranscriptionMsgInfoReceived(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionMessageInfo iLiveTranscriptionMessageInfo) {
    }

    @Override
    public final void onLiveTranscriptionMsgReceived(String str, ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKLiveTranscriptionHelper.ZoomVideoSDKLiveTranscriptionOperationType zoomVideoSDKLiveTranscriptionOperationType) {
    }

    @Override
    public final void onLiveTranscriptionStatus(ZoomVideoSDKLiveTranscriptionHelper.ZoomVideoSDKLiveTranscriptionStatus zoomVideoSDKLiveTranscriptionStatus) {
    }

    /**
     * The mixed, one-way and share audio raw-data callbacks discard the data they are given.
     */
    @Override
    public final void onMixedAudioRawDataReceived(ZoomVideoSDKAudioRawData zoomVideoSDKAudioRawData) {
    }

    @Override
    public final void onMultiCameraStreamStatusChanged(ZoomVideoSDKMultiCameraStreamStatus zoomVideoSDKMultiCameraStreamStatus, ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKRawDataPipe zoomVideoSDKRawDataPipe) {
    }

    @Override
    public final void onOneWayAudioRawDataReceived(ZoomVideoSDKAudioRawData zoomVideoSDKAudioRawData, ZoomVideoSDKUser zoomVideoSDKUser) {
    }

    @Override
    public final void onOriginalLanguageMsgReceived(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionMessageInfo iLiveTranscriptionMessageInfo) {
    }

    @Override
    public final void onProxySettingNotification(ZoomVideoSDKProxySettingHandler zoomVideoSDKProxySettingHandler) {
    }

    @Override
    public final void onSSLCertVerifiedFailNotification(ZoomVideoSDKSSLCertificateInfo zoomVideoSDKSSLCertificateInfo) {
    }

    @Override
    public final void onSessionNeedPassword(ZoomVideoSDKPasswordHandler zoomVideoSDKPasswordHandler) {
    }

    @Override
    public final void onSessionPasswordWrong(ZoomVideoSDKPasswordHandler zoomVideoSDKPasswordHandler) {
    }

    @Override
    public final void onShareAudioRawDataReceived(ZoomVideoSDKAudioRawData zoomVideoSDKAudioRawData) {
    }

    /**
     * Share canvas subscribe failures are dropped here, while the video canvas counterpart,
     * onVideoCanvasSubscribeFail, is left to the subclass.
     */
    @Override
    public final void onShareCanvasSubscribeFail(ZoomVideoSDKVideoSubscribeFailReason zoomVideoSDKVideoSubscribeFailReason, ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKVideoView zoomVideoSDKVideoView) {
    }

    /**
     * Host, manager and name changes for users are dropped. ZoomSessionDelegate calls
     * refreshParticipants only from its join, leave, audio and video callbacks.
     */
    @Override
    public final void onUserHostChanged(ZoomVideoSDKUserHelper zoomVideoSDKUserHelper, ZoomVideoSDKUser zoomVideoSDKUser) {
    }

    @Override
    public final void onUserManagerChanged(ZoomVideoSDKUser zoomVideoSDKUser) {
    }

    @Override
    public final void onUserNameChanged(ZoomVideoSDKUser zoomVideoSDKUser) {
    }

    /**
     * User recording consent is dropped, as is the cloud recording status above.
     */
    @Override
    public final void onUserRecordingConsent(ZoomVideoSDKUser zoomVideoSDKUser) {
    }

    @Override
    public final void onUserShareStatusChanged(ZoomVideoSDKShareHelper zoomVideoSDKShareHelper, ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKShareStatus zoomVideoSDKShareStatus) {
    }

    /**
     * Second overload of onMultiCameraStreamStatusChanged. It differs from the earlier one only in
     * its last parameter, a video canvas instead of a raw data pipe. Both are empty.
     */
    @Override
    public final void onMultiCameraStreamStatusChanged(ZoomVideoSDKMultiCameraStreamStatus status, ZoomVideoSDKUser user, ZoomVideoSDKVideoCanvas zoomVideoSDKVideoCanvas) {
    }
}
