// Stand-in for the identity SDK's liveness intro screen (com.ixsafen capture SDK, not available).
// The app names only its Companion class, as the owner of a property reference (kotlin.jvm.internal.q_2).
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import androidx.fragment.app.Fragment;

public class LivenessIntroFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
