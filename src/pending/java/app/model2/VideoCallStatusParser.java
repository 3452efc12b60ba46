package app.model2;

import app.util4.R2_2;

import logging.AppLogger;

import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus;

public final class VideoCallStatusParser {
    /**
     * A null name returns null at once, without calling valueOf and without logging.
     */
    public static VideoCallStatus parse(String name) {
        VideoCallStatus videoCallStatus;
        Object result;
        if (name != null) {
            // valueOf failures are caught here, so parse does not throw for a bad name. Callers
            // must handle a null result.
            try {
                result = VideoCallStatus.valueOf(name);
            } catch (Throwable throwable) {
                result = R2_2.f(throwable);
            }
            if (ob.f_2.a(result) != null) {
                AppLogger.instance.log("Failed to parse ".concat(name));
            }
            // An unknown status name yields null
            if (result instanceof ob.e_2) {
                result = null;
            }
            videoCallStatus = (VideoCallStatus) result;
        } else {
            videoCallStatus = null;
        }
        return videoCallStatus;
    }
}
