// Stand-in for the identity SDK's AnnouncementService (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the accessibility announcement service.
package com.ixsafen.android.sdk.capture.internal.service;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

public class AnnouncementService {

    /** No extra handling can be had: the upstream completes as it is. */
    public static CompletableSource applyTransformer(AnnouncementService target, Completable upstream) {
        return upstream;
    }
}
