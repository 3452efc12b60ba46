// Stand-in for the identity SDK's IxsafenConfig (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the configuration of a capture flow.
package com.ixsafen.android.sdk.capture;

import android.content.Context;
import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

public class IxsafenConfig {

    private final Context context;
    private final FlowStep[] flowSteps;
    private final String sdkToken;

    private IxsafenConfig(Context context, FlowStep[] flowSteps, String sdkToken) {
        this.context = context;
        this.flowSteps = flowSteps;
        this.sdkToken = sdkToken;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public FlowStep[] getFlowSteps() {
        return flowSteps;
    }

    public String getSdkToken() {
        return sdkToken;
    }

    public static final class Builder {
        private final Context context;
        private FlowStep[] flowSteps = new FlowStep[0];
        private String sdkToken;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder withCustomFlow(FlowStep[] flowSteps) {
            this.flowSteps = flowSteps;
            return this;
        }

        public Builder withSDKToken(String sdkToken) {
            this.sdkToken = sdkToken;
            return this;
        }

        public IxsafenConfig build() {
            return new IxsafenConfig(context, flowSteps, sdkToken);
        }
    }
}
