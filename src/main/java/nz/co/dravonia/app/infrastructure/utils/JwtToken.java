/*
 * Holds the claims decoded from a token's JSON payload, filled by Gson through the SerializedName
 * keys, with getters and value-based equals, hashCode and toString over all eight fields.
 */
package nz.co.dravonia.app.infrastructure.utils;

import com.google.gson.annotations.SerializedName;

import app.ui.conversation.ConversationScreensKt;


final class JwtToken {
    /**
     * Gson reads each field from the JSON key named in its annotation, so the Java names may
     * differ from the payload's keys.
     */
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("data_region")
    private String dataRegion;
    @SerializedName("force_create_password")
    private boolean forceCreatePassword;
    @SerializedName("preview_notification_enabled")
    private boolean previewNotificationEnabled;
    /**
     * Boxed, so a payload without this key leaves it null, while the primitive boolean and long
     * fields fall back to false and 0.
     */
    @SerializedName("phone_number_verified")
    private Boolean phoneVerified;
    @SerializedName("phone_number_action")
    private String phoneVerificationPrompt;
    @SerializedName("sub")
    private String userId;
    /**
     * Stored exactly as read from the "exp" claim; no unit conversion happens here.
     */
    @SerializedName("exp")
    private long tokenExpiryTimestamp;

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getDataRegion() {
        return this.dataRegion;
    }

    public final boolean getPreviewNotificationEnabled() {
        return this.previewNotificationEnabled;
    }

    public final boolean getForceCreatePassword() {
        return this.forceCreatePassword;
    }

    public final String getPhoneVerificationPrompt() {
        return this.phoneVerificationPrompt;
    }

    public final long getTokenExpiryTimestamp() {
        return this.tokenExpiryTimestamp;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final Boolean getPhoneVerified() {
        return this.phoneVerified;
    }

    /**
     * Combines the fields in a fixed order, multiplying the running total by 31 before each
     * addition; a null field adds 0.
     */
    public final int hashCode() {
        int hashCode;
        int hashCode2;
        String str = this.userId;
        int i = 0;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        // Any field added to equals must also be folded in here, or two equal tokens could hash
        // differently.
        int i2 = hashCode * 31;
        Boolean bool = this.phoneVerified;
        if (bool == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = bool.hashCode();
        }
        int i3 = (i2 + hashCode2) * 31;
        String str2 = this.phoneVerificationPrompt;
        if (str2 != null) {
            i = str2.hashCode();
        }
        String str3 = this.dataRegion;
        // Booleans add 1231 for true and 1237 for false, and the expiry folds its high 32 bits
        // into the low ones with XOR; for an expiry of 1 the last term is 1.
        return (((((((((i3 + i) * 31) + (this.previewNotificationEnabled ? 1231 : 1237)) * 31) + (this.forceCreatePassword ? 1231 : 1237)) * 31) + (str3 == null ? 0 : str3.hashCode())) * 31) + (this.countryCode == null ? 0 : this.countryCode.hashCode())) * 31 + ((int) (this.tokenExpiryTimestamp ^ (this.tokenExpiryTimestamp >>> 32)));
    }

    /**
     * Two tokens are equal only when all eight fields match; the expiry is compared last, as a
     * plain long.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JwtToken)) {
            return false;
        }
        JwtToken jwtToken = (JwtToken) obj;
        if (!ConversationScreensKt.areEqual(this.userId, jwtToken.userId) || !ConversationScreensKt.areEqual(this.phoneVerified, jwtToken.phoneVerified) || !ConversationScreensKt.areEqual(this.phoneVerificationPrompt, jwtToken.phoneVerificationPrompt) || this.previewNotificationEnabled != jwtToken.previewNotificationEnabled || this.forceCreatePassword != jwtToken.forceCreatePassword || !ConversationScreensKt.areEqual(this.dataRegion, jwtToken.dataRegion) || !ConversationScreensKt.areEqual(this.countryCode, jwtToken.countryCode)) {
            return false;
        }
        if (this.tokenExpiryTimestamp != jwtToken.tokenExpiryTimestamp) {
            return false;
        }
        return true;
    }

    /**
     * Output labels differ from field names (isPhoneVerified, featurePreviewNotificationEnabled),
     * so search logs by these labels; every claim, including the user id, is printed.
     */
    public final String toString() {
        String str = this.userId;
        Boolean bool = this.phoneVerified;
        String str2 = this.phoneVerificationPrompt;
        boolean z = this.previewNotificationEnabled;
        boolean z2 = this.forceCreatePassword;
        String str3 = this.dataRegion;
        String str4 = this.countryCode;
        long j = this.tokenExpiryTimestamp;
        StringBuilder sb = new StringBuilder("JWTToken(userId=");
        sb.append(str);
        sb.append(", isPhoneVerified=");
        sb.append(bool);
        sb.append(", phoneVerificationPrompt=");
        sb.append(str2);
        sb.append(", featurePreviewNotificationEnabled=");
        sb.append(z);
        sb.append(", forceCreatePassword=");
        sb.append(z2);
        sb.append(", dataRegion=");
        sb.append(str3);
        sb.append(", countryCode=");
        sb.append(str4);
        sb.append(", tokenExpiryTimestamp=");
        sb.append(j);
        sb.append(")");
        return sb.toString();
    }
}
