// Stand-in for the identity SDK's RecorderWrapper (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the video recorder: only the output file is known.
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder;

import java.io.File;

public class RecorderWrapper {

    private final File outputFile;

    public RecorderWrapper(File outputFile) {
        this.outputFile = outputFile;
    }

    public String getVideoFilePath() {
        return outputFile.getAbsolutePath();
    }
}
