package callstatus;

import app.model2.VideoCallStatusParser;

import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus;

/**
 * The companion of VideoCallStatus.
 */
public final class VideoCallStatusCompanion {

    /**
     * The status with the given name; a null or unknown name gives null.
     */
    public final VideoCallStatus parse(String name) {
        return VideoCallStatusParser.parse(name);
    }
}
