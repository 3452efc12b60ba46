// Stand-in for the identity SDK's SdkConfiguration (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the SDK configuration the server sends.
package com.ixsafen.api.client.data;

public class SdkConfiguration {

    /** Settings of the motion (active video) capture. */
    public static final class MotionCapture {
        private MotionCapture() {
        }

        /** Video settings of the motion capture; the defaults only. */
        public static final class MotionVideoSettings {
        }
    }
}
