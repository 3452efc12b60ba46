// Stand-in for the identity SDK's IxsafenImage (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; a captured camera image: no members are read.
package com.ixsafen.android.sdk.capture.internal.camera;

public class IxsafenImage {
}
