// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

/** Only the nested types the delegate callbacks name. */
public interface ZoomVideoSDKLiveTranscriptionHelper {
    interface ILiveTranscriptionLanguage {
    }

    interface ILiveTranscriptionMessageInfo {
    }

    enum ZoomVideoSDKLiveTranscriptionOperationType {
        ZoomVideoSDKLiveTranscription_OperationType_None,
        ZoomVideoSDKLiveTranscription_OperationType_Add,
        ZoomVideoSDKLiveTranscription_OperationType_Update,
        ZoomVideoSDKLiveTranscription_OperationType_Delete,
        ZoomVideoSDKLiveTranscription_OperationType_Complete,
        ZoomVideoSDKLiveTranscription_OperationType_NotSupported
    }

    enum ZoomVideoSDKLiveTranscriptionStatus {
        ZoomVideoSDKLiveTranscription_Status_Stop,
        ZoomVideoSDKLiveTranscription_Status_Start
    }
}
