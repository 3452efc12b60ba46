// Stand-in for the identity SDK's LivenessChallengesViewModel (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the liveness challenges model: nothing is called on it.
package com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges;

public class LivenessChallengesViewModel {
}
