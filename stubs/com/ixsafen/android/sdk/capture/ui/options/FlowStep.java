// Stand-in for the identity SDK's FlowStep (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; one step of a capture flow.
package com.ixsafen.android.sdk.capture.ui.options;

public class FlowStep {

    public static final FlowStep CAPTURE_DOCUMENT = new FlowStep("document");
    public static final FlowStep CAPTURE_FACE = new FlowStep("face");

    private final String id;

    protected FlowStep(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
