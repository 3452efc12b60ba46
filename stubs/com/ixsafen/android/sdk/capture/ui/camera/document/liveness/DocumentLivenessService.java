// Stand-in for the identity SDK's DocumentLivenessService (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the document liveness upload service records the last callback, value and error it was given.
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.api.client.data.DocumentMediaUploadResponse;
import java.util.List;

public class DocumentLivenessService {
    private final IxsafenApiService apiService;
    private final SchedulersProvider schedulersProvider;

    public DocumentLivenessService(IxsafenApiService apiService, SchedulersProvider schedulersProvider) {
        this.apiService = apiService;
        this.schedulersProvider = schedulersProvider;
    }

    /** Name of the last callback that reached this stand-in. */
    public String lastEvent;

    /** The value that came with it, if any. */
    public Object lastValue;

    /** The last error reported to it. */
    public Throwable lastError;

    private static void record(DocumentLivenessService target, String event, Object value) {
        target.lastEvent = event;
        target.lastValue = value;
    }

    private static void fail(DocumentLivenessService target, String event, Throwable error) {
        target.lastEvent = event;
        target.lastError = error;
    }

    public static void handleError(DocumentLivenessService target, Throwable error) {
        fail(target, "handleError", error);
    }

    /** Passes the value on unchanged (the SDK's mapping is not available). */
    public static Object handleResults(DocumentLivenessService target, List value) {
        record(target, "handleResults", value);
        return value;
    }

    /** Passes the value on unchanged (the SDK's mapping is not available). */
    public static Object handleArray(DocumentLivenessService target, Object[] value) {
        record(target, "handleArray", value);
        return value;
    }

    /** Passes the value on unchanged (the SDK's mapping is not available). */
    public static Object handleList(DocumentLivenessService target, List value) {
        record(target, "handleList", value);
        return value;
    }

    public static void onUploadSuccess(DocumentLivenessResponse response, DocumentMediaUploadResponse upload) {
        response.uploads.add(upload);
    }

    public static void onUploadRetry(DocumentLivenessResponse response, DocumentMediaUploadResponse upload) {
        response.uploads.add(upload);
    }

    public static void onUploadFailed(DocumentLivenessResponse response, DocumentMediaUploadResponse upload) {
        response.failed.add(upload);
    }
}
