/*
 * Describes a device through an id, token, platform, PIN flag and two version strings, plus a
 * model string that the constructor reads from Android's Build fields, not from its arguments.
 * equals, hashCode and toString all walk the seven fields in the order id, token, platform,
 * hasPin, deviceModel, appVersion, osVersion.
 */
package app.model2;

import android.os.Build;


import app.ui.conversation.ConversationScreensKt;


public final class DeviceModel {
    public final String appVersion;
    public final String deviceModel;
    public final boolean hasPin;
    public final String id;
    public final String osVersion;
    public final String platform;
    public final String token;

    public DeviceModel(String id2, String token2, String platform2, boolean hasPin2, String appVersion2, String osVersion2) {
        String model;
        // Joins manufacturer and model with one space, so maker M and model X give "M X"; if
        // reading Build throws, the model becomes an empty string.
        try {
            model = Build.MANUFACTURER + " " + Build.MODEL;
        } catch (Exception unused) {
            model = "";
        }
        this.id = id2;
        this.token = token2;
        this.platform = platform2;
        this.hasPin = hasPin2;
        this.deviceModel = model;
        this.appVersion = appVersion2;
        this.osVersion = osVersion2;
        ConversationScreensKt.checkNotNullParameter(id2, "id");
        ConversationScreensKt.checkNotNullParameter(token2, "token");
        ConversationScreensKt.checkNotNullParameter(platform2, "platform");
        // deviceModel is never null at this point, since both branches above produce a string.
        ConversationScreensKt.checkNotNullParameter(model, "deviceModel");
        ConversationScreensKt.checkNotNullParameter(appVersion2, "appVersion");
        ConversationScreensKt.checkNotNullParameter(osVersion2, "osVersion");
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DeviceModel(id=");
        sb.append(this.id);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", hasPin=");
        sb.append(this.hasPin);
        sb.append(", deviceModel=");
        sb.append(this.deviceModel);
        sb.append(", appVersion=");
        sb.append(this.appVersion);
        sb.append(", osVersion=");
        return sb.append(this.osVersion).append(")").toString();
    }

    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        String str = this.token;
        int combine = (hashCode + str.hashCode()) * 31;
        String str2 = this.platform;
        int combine2 = (combine + str2.hashCode()) * 31;
        // 1237 and 1231 are the values Boolean.hashCode gives for false and true.
        int i2 = 1237;

        if (this.hasPin) {
            i2 = 1231;
        }

        // Completes the 31-multiplier fold:
        // ((((((id·31+token)·31+platform)·31+pinBit)·31+deviceModel)·31+appVersion)·31+osVersion,
        // in int arithmetic that may wrap.
        return (this.osVersion.hashCode() + (((((combine2 + i2) * 31) + this.deviceModel.hashCode()) * 31) + this.appVersion.hashCode()) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceModel)) {
            return false;
        }
        DeviceModel deviceModel2 = (DeviceModel) obj;
        if (!ConversationScreensKt.areEqual(this.id, deviceModel2.id)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.token, deviceModel2.token)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.platform, deviceModel2.platform)) {
            return false;
        }
        // hasPin is a primitive, so it is compared directly; the string fields go through
        // areEqual.
        if (this.hasPin != deviceModel2.hasPin) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.deviceModel, deviceModel2.deviceModel)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.appVersion, deviceModel2.appVersion)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.osVersion, deviceModel2.osVersion)) {
            return false;
        }
        return true;
    }
}
