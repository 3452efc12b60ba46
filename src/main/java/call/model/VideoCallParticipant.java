/*
 * Immutable snapshot of one call participant. It holds the SDK video canvas used to render them,
 * platform and app identifiers, mute, talking and camera flags, name fields, icon and badge, and
 * how far loading of their user data has got. The full constructor stores values as given. The
 * convenience constructor derives displayName from the name parts and may force the load status to
 * NOT_LOADED before delegating. equals and hashCode cover all fourteen fields, so any flag change,
 * such as isTalking flipping, yields an unequal object.
 */
package call.model;

import app.ui.conversation.ConversationScreensKt;

import app.ui.profile2.BadgeType;

import us.zoom.sdk.ZoomVideoSDKVideoCanvas;

public final class VideoCallParticipant {
    public final String appUserId;
    public final boolean isCameraOn;
    public final boolean isMuted;
    public final boolean isMyself;
    public final boolean isTalking;
    public final String platformUserId;
    public final UserDataLoadStatus userDataLoadStatus;
    public final String userKey;
    public final ZoomVideoSDKVideoCanvas videoCanvas;

    /**
     * Only videoCanvas, platformUserId, displayName and userDataLoadStatus go through
     * checkParameterNotNull; every other reference field may be null, which hashCode allows for.
     */
    public VideoCallParticipant(
            ZoomVideoSDKVideoCanvas videoCanvas,
            String platformUserId,
            String appUserId,
            String userKey,
            boolean isMyself,
            boolean isMuted,
            boolean isTalking,
            boolean isCameraOn,
            String firstName,
            String lastName,
            String displayName,
            String iconUrl,
            BadgeType badgeType,
            UserDataLoadStatus userDataLoadStatus) {
        ConversationScreensKt.checkParameterNotNull(videoCanvas, "videoCanvas");
        ConversationScreensKt.checkParameterNotNull(platformUserId, "platformUserId");
        ConversationScreensKt.checkParameterNotNull(displayName, "displayName");
        ConversationScreensKt.checkParameterNotNull(userDataLoadStatus, "userDataLoadStatus");
        this.videoCanvas = videoCanvas;
        this.platformUserId = platformUserId;
        this.appUserId = appUserId;
        this.userKey = userKey;
        this.isMyself = isMyself;
        this.isMuted = isMuted;
        this.isTalking = isTalking;
        this.isCameraOn = isCameraOn;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.iconUrl = iconUrl;
        this.badgeType = badgeType;
        this.userDataLoadStatus = userDataLoadStatus;
    }

    // Builds the display name from first and last name; bit 0x2000 of the mask defaults the load status.
    public VideoCallParticipant(
            ZoomVideoSDKVideoCanvas videoCanvas,
            String platformUserId,
            String appUserId,
            String userKey,
            boolean isMyself,
            boolean isMuted,
            boolean isTalking,
            boolean isCameraOn,
            String firstName,
            String lastName,
            String iconUrl,
            BadgeType badgeType,
            UserDataLoadStatus userDataLoadStatus,
            int mask) {
        // displayName examples: firstName "Ann" with lastName "Lee" gives "Ann Lee"; a null or
        // empty firstName with lastName "Lee" gives "Lee"; firstName "Ann" with a null lastName
        // gives "Ann " with a trailing space; both null gives an empty string. Only bit 0x2000 of
        // mask is read: mask 8192 or 8193 yields NOT_LOADED whatever status was passed, while mask
        // 0 or 1 keeps the passed status.
        this(
                videoCanvas,
                platformUserId,
                appUserId,
                userKey,
                isMyself,
                isMuted,
                isTalking,
                isCameraOn,
                firstName,
                lastName,
                (firstName != null && firstName.length() != 0 ? firstName.concat(" ") : "")
                        + (lastName != null ? lastName : ""),
                iconUrl,
                badgeType,
                (mask & 8192) != 0 ? UserDataLoadStatus.NOT_LOADED : userDataLoadStatus);
    }

    /**
     * These are declared after the constructors but assigned in the full constructor like the
     * fields above; firstName, lastName, iconUrl and badgeType may be null.
     */
    public final String firstName;
    public final String lastName;
    public final String displayName;
    public final String iconUrl;
    public final BadgeType badgeType;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoCallParticipant)) {
            return false;
        }

        VideoCallParticipant that = (VideoCallParticipant) other;
        // The canvas takes part in equality, so the same user on a different canvas is unequal
        // unless the canvas's own equals says otherwise.
        if (!ConversationScreensKt.areEqual(this.videoCanvas, that.videoCanvas)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.platformUserId, that.platformUserId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.appUserId, that.appUserId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.userKey, that.userKey)) {
            return false;
        }
        if (this.isMyself != that.isMyself) {
            return false;
        }
        if (this.isMuted != that.isMuted) {
            return false;
        }
        if (this.isTalking != that.isTalking) {
            return false;
        }
        if (this.isCameraOn != that.isCameraOn) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.firstName, that.firstName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.lastName, that.lastName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.displayName, that.displayName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.iconUrl, that.iconUrl)) {
            return false;
        }
        // badgeType is compared by reference, as is userDataLoadStatus below.
        if (this.badgeType != that.badgeType) {
            return false;
        }
        return userDataLoadStatus == that.userDataLoadStatus;
    }

    @Override
    public final int hashCode() {
        // videoCanvas, platformUserId and displayName are hashed without null guards because the
        // constructor checks them; the nullable fields contribute 0 when null.
        int result = this.videoCanvas.hashCode();
        result = 31 * result + this.platformUserId.hashCode();
        String str = this.appUserId;
        result = 31 * result + (str == null ? 0 : str.hashCode());

        String str2 = this.userKey;
        result = 31 * result + (str2 == null ? 0 : str2.hashCode());

        result = 31 * result + Boolean.hashCode(this.isMyself);
        result = 31 * result + Boolean.hashCode(this.isMuted);
        result = 31 * result + Boolean.hashCode(this.isTalking);
        result = 31 * result + Boolean.hashCode(this.isCameraOn);
        String str3 = this.firstName;
        result = 31 * result + (str3 == null ? 0 : str3.hashCode());

        String str4 = this.lastName;
        result = 31 * result + (str4 == null ? 0 : str4.hashCode());

        result = 31 * result + this.displayName.hashCode();
        String str5 = this.iconUrl;
        result = 31 * result + (str5 == null ? 0 : str5.hashCode());

        BadgeType badgeType = this.badgeType;
        result = 31 * result + (badgeType == null ? 0 : badgeType.hashCode());

        // Final fold of the 31-multiplier chain; fields enter in the order of the full
        // constructor's parameters.
        return userDataLoadStatus.hashCode() + 31 * result;
    }

    @Override
    public final String toString() {
        // Includes every field, and the canvas appears through its own toString.
        StringBuilder sb = new StringBuilder("VideoCallParticipantUIO(videoCanvas=");
        sb.append(this.videoCanvas);
        sb.append(", platformUserId=");
        sb.append(this.platformUserId);
        sb.append(", appUserId=");
        sb.append(this.appUserId);
        sb.append(", userKey=");
        sb.append(this.userKey);
        sb.append(", isMyself=");
        sb.append(this.isMyself);
        sb.append(", isMuted=");
        sb.append(this.isMuted);
        sb.append(", isTalking=");
        sb.append(this.isTalking);
        sb.append(", isCameraOn=");
        sb.append(this.isCameraOn);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", badgeType=");
        sb.append(this.badgeType);
        sb.append(", userDataLoadStatus=");
        sb.append(this.userDataLoadStatus);
        sb.append(")");
        return sb.toString();
    }
}
