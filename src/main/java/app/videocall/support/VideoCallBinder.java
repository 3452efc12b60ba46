/*
 * Binder that carries a direct reference to the VideoCallService, so a client that binds to the
 * service can call its methods.
 */
package app.videocall.support;

import android.os.Binder;

import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService;

public final class VideoCallBinder extends Binder {
    public final VideoCallService service;

    public VideoCallBinder(VideoCallService videoCallService) {
        this.service = videoCallService;
    }
}
