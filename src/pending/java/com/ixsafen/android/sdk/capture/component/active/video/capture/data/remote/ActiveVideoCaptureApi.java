package com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote;

import versioning.ApiVersion;

import ag.l_2;
import ag.p_2;
import ag.q_2;

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.model.AVCUploadResponse;

import io.reactivex.rxjava3.core.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ActiveVideoCaptureApi {
    public static final Companion COMPANION = Companion.$$INSTANCE;

    @p_2("biometrics/media")
    @ApiVersion(version = "v3")
    @l_2
    Single<AVCUploadResponse> uploadFaceScan(@q_2 MultipartBody.Part file, @q_2("type") RequestBody typeRequestBody, @q_2("metadata") RequestBody metadataStringRequestBody);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();
        /**
         * This holds the same path as the literal on uploadFaceScan. The annotation does not
         * reference it, so a change to one leaves the other unchanged.
         */
        private static final String PROCESS_VIDEO_DATA_ENDPOINT = "biometrics/media";

        private Companion() {
        }
    }
}
