// Stand-in for the identity SDK's DocumentLivenessResponse (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the collected results of the document liveness uploads.
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness;

import com.ixsafen.api.client.data.DocumentMediaUploadResponse;
import java.util.ArrayList;
import java.util.List;

public class DocumentLivenessResponse {

    /** Uploads that reached the server. */
    public final List<DocumentMediaUploadResponse> uploads = new ArrayList<>();

    /** Uploads that failed. */
    public final List<DocumentMediaUploadResponse> failed = new ArrayList<>();
}
