// Stand-in for the identity SDK's ScreenConfig (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the configuration a flow screen receives.
package com.ixsafen.android.sdk.capture.ui.camera.capture.flow;

public interface ScreenConfig {
}
