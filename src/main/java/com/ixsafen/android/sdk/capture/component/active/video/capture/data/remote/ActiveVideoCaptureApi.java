/*
 * Declares the Retrofit call that uploads a face scan as a multipart PUT to biometrics/media and
 * returns the parsed AVCUploadResponse as an RxJava Single.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote;

import versioning.ApiVersion;

import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.model.AVCUploadResponse;

import io.reactivex.rxjava3.core.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ActiveVideoCaptureApi {
    public static final Companion COMPANION = Companion.$$INSTANCE;

    @PUT("biometrics/media")
    @ApiVersion(version = "v3")
    @Multipart
    Single<AVCUploadResponse> uploadFaceScan(@Part MultipartBody.Part file, @Part("type") RequestBody typeRequestBody, @Part("metadata") RequestBody metadataStringRequestBody);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();
        private static final String PROCESS_VIDEO_DATA_ENDPOINT = "biometrics/media";

        private Companion() {
        }
    }
}
