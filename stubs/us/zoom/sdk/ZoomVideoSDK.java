// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of the SDK: one instance; initialize, join and leave a session, listeners. There is
 * no media engine or server behind it: a joined session holds only the local user, and listeners
 * hear of the app's own join/leave and mute/video changes.
 */
public class ZoomVideoSDK {
    public static final int ERRORS_SUCCESS = 0;
    public static final int ERRORS_WRONG_USAGE = 1;
    public static final int ERRORS_SESSION_NOT_STARTED = 2;

    private static final ZoomVideoSDK INSTANCE = new ZoomVideoSDK();

    private final List<ZoomVideoSDKDelegate> listeners = new CopyOnWriteArrayList<>();
    private final ZoomVideoSDKVideoHelper videoHelper = new ZoomVideoSDKVideoHelper(this);
    private final ZoomVideoSDKAudioHelper audioHelper = new ZoomVideoSDKAudioHelper(this);
    private final ZoomVideoSDKUserHelper userHelper = new ZoomVideoSDKUserHelper() { };
    private ZoomVideoSDKInitParams initParams;
    private ZoomVideoSDKSession session;

    public static ZoomVideoSDK getInstance() {
        return INSTANCE;
    }

    public synchronized int initialize(Context context, ZoomVideoSDKInitParams params) {
        if (context == null || params == null) {
            return ERRORS_WRONG_USAGE;
        }
        this.initParams = params;
        return ERRORS_SUCCESS;
    }

    public void addListener(ZoomVideoSDKDelegate listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ZoomVideoSDKDelegate listener) {
        listeners.remove(listener);
    }

    /** Joins the session the context names; null when the SDK is not initialised or the context is incomplete. */
    public ZoomVideoSDKSession joinSession(ZoomVideoSDKSessionContext context) {
        synchronized (this) {
            if (initParams == null || context == null || context.sessionName == null || context.token == null) {
                return null;
            }
            boolean muted = context.audioOption != null && context.audioOption.mute;
            boolean videoOn = context.videoOption != null && context.videoOption.localVideoOn;
            String userName = context.userName != null ? context.userName : "";
            // As the service does, the user's custom identity is the session JWT's user_identity claim.
            String identity = identityOf(context.token);
            ZoomVideoSDKUser mySelf = new ZoomVideoSDKUser(UUID.randomUUID().toString(), userName, identity != null ? identity : userName, muted, videoOn);
            session = new ZoomVideoSDKSession(context.sessionName, mySelf);
        }
        ZoomVideoSDKSession joined = session;
        for (ZoomVideoSDKDelegate listener : listeners) {
            listener.onSessionJoin();
            // The joining user is told of the session's users, itself among them.
            listener.onUserJoin(userHelper, Collections.singletonList(joined.getMySelf()));
        }
        return joined;
    }

    public int leaveSession(boolean end) {
        synchronized (this) {
            if (session == null) {
                return ERRORS_SESSION_NOT_STARTED;
            }
            session = null;
        }
        for (ZoomVideoSDKDelegate listener : listeners) {
            listener.onSessionLeave();
        }
        return ERRORS_SUCCESS;
    }

    public synchronized ZoomVideoSDKSession getSession() {
        return session;
    }

    public synchronized boolean isInSession() {
        return session != null;
    }

    public ZoomVideoSDKVideoHelper getVideoHelper() {
        return videoHelper;
    }

    public ZoomVideoSDKAudioHelper getAudioHelper() {
        return audioHelper;
    }

    private static String identityOf(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        try {
            String claims = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            return new JSONObject(claims).optString("user_identity", null);
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    void notifyAudioStatusChanged(ZoomVideoSDKAudioHelper helper, ZoomVideoSDKUser user) {
        List<ZoomVideoSDKUser> users = Collections.singletonList(user);
        for (ZoomVideoSDKDelegate listener : listeners) {
            listener.onUserAudioStatusChanged(helper, users);
        }
    }

    void notifyVideoStatusChanged(ZoomVideoSDKVideoHelper helper, ZoomVideoSDKUser user) {
        List<ZoomVideoSDKUser> users = Collections.singletonList(user);
        for (ZoomVideoSDKDelegate listener : listeners) {
            listener.onUserVideoStatusChanged(helper, users);
        }
    }
}
