// Stand-in for the identity SDK's ErrorHandler (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the network error handler.
package com.ixsafen.android.sdk.capture.network.error;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

public class ErrorHandler {

    /** No extra handling can be had: the upstream completes as it is. */
    public static CompletableSource applyTransformer(ErrorHandler target, Completable upstream) {
        return upstream;
    }
}
