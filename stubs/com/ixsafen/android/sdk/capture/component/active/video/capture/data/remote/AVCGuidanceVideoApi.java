// Stand-in for the identity SDK's AVCGuidanceVideoApi (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the guidance video download API.
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote;

import io.reactivex.rxjava3.core.Single;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AVCGuidanceVideoApi {

    @GET
    Single<ResponseBody> getAVCVideo(@Url String url);
}
