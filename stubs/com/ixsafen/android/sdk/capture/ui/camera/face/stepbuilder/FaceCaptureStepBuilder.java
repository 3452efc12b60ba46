// Stand-in for the identity SDK's FaceCaptureStepBuilder (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the face capture step builder.
package com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder;

import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

public class FaceCaptureStepBuilder {

    private final String variant;
    private boolean withIntro;

    private FaceCaptureStepBuilder(String variant) {
        this.variant = variant;
    }

    /** A face capture step that records a video. */
    public static FaceCaptureStepBuilder forVideo() {
        return new FaceCaptureStepBuilder("video");
    }

    public FaceCaptureStepBuilder withIntro(boolean withIntro) {
        this.withIntro = withIntro;
        return this;
    }

    public FlowStep build() {
        return new FaceCaptureStep(variant, withIntro);
    }

    /** The face capture step built here. */
    public static final class FaceCaptureStep extends FlowStep {
        private final boolean withIntro;

        FaceCaptureStep(String variant, boolean withIntro) {
            super("face_" + variant);
            this.withIntro = withIntro;
        }

        public boolean getWithIntro() {
            return withIntro;
        }
    }
}
