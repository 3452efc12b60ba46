// Stand-in for the identity SDK's InternalIxsafenApi (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the marker of the SDK's internal API.
package com.ixsafen.android.sdk.capture.internal.util.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface InternalIxsafenApi {
}
