/*
 * Turns a status name into a VideoCallStatus through valueOf. It returns null for a null name or
 * for any name that valueOf rejects.
 */
package app.model2;

import kotlin.Result;
import kotlin.ResultKt;

import logging.AppLogger;

import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus;

public final class VideoCallStatusParser {
    public static VideoCallStatus parse(String name) {
        VideoCallStatus videoCallStatus;
        Object result;
        if (name != null) {
            try {
                result = VideoCallStatus.valueOf(name);
            } catch (Throwable throwable) {
                // Any Throwable is caught and wrapped as a Result failure, so nothing propagates
                // to the caller.
                result = ResultKt.createFailure(throwable);
            }
            if (result instanceof Result.Failure) {
                // Only rejected names are logged; a null name returns null without logging.
                AppLogger.instance.log("Failed to parse ".concat(name));
            }
            // An unknown status name yields null
            if (result instanceof Result.Failure) {
                result = null;
            }
            videoCallStatus = (VideoCallStatus) result;
        } else {
            videoCallStatus = null;
        }
        return videoCallStatus;
    }
}
