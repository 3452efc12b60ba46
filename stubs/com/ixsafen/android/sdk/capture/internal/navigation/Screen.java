// Stand-in for the identity SDK's Screen (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; a screen the SDK navigates to.
package com.ixsafen.android.sdk.capture.internal.navigation;

public interface Screen {
}
