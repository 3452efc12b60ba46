/*
 * Holds an update notice made of an action, a minimum version and a message, which Gson maps to
 * the JSON keys given on the fields and Android passes between components as a Parcelable.
 * isCurrentVersionOutdated compares a hard-coded version string against updateMinVersion.
 * isForceUpdate and isRecommendedUpdate each combine that result with the action, so at most one
 * of them is true for an instance. writeToParcel and CREATOR must keep the same field order:
 * action name, minimum version, message.
 */
package app.data;

import app.ui.conversation.ConversationScreensKt;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import kotlin.text.StringsKt;

import java.util.List;

public final class AppVersionWarning implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel reverses
     * writeToParcel, and UpdateAction.valueOf throws IllegalArgumentException if the parcel holds
     * a name that is not a constant.
     */
    public static final Parcelable.Creator<AppVersionWarning> CREATOR = new Parcelable.Creator<AppVersionWarning>() {
        // Reads the fields in the order writeToParcel writes them: action name, minimum version,
        // message.
        @Override
        public AppVersionWarning createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AppVersionWarning(UpdateAction.valueOf(parcel.readString()), parcel.readString(), parcel.readString());
        }

        @Override
        public AppVersionWarning[] newArray(int size) {
            return new AppVersionWarning[size];
        }
    };
    /**
     * Gson reads and writes these fields under the snake_case keys given here, not under the Java
     * field names.
     */
    @SerializedName("update_action")
    private final UpdateAction updateAction;
    @SerializedName("update_minversion")
    private final String updateMinVersion;
    @SerializedName("update_message")
    private final String warningMessage;

    /**
     * All three arguments are null-checked before any field is set. The version string is not
     * checked for format here, so a malformed one only shows up later as isCurrentVersionOutdated
     * returning false.
     */
    public AppVersionWarning(UpdateAction updateAction, String str, String str2) {
        ConversationScreensKt.checkParameterNotNull(updateAction, "updateAction");
        ConversationScreensKt.checkParameterNotNull(str, "updateMinVersion");
        ConversationScreensKt.checkParameterNotNull(str2, "warningMessage");
        this.updateAction = updateAction;
        this.updateMinVersion = str;
        this.warningMessage = str2;
    }

    // True when the app's version is lower than updateMinVersion; false if either cannot be parsed.
    public final boolean isCurrentVersionOutdated() {
        String str = "3.1.6";
        boolean z = false;
        try {
            // Keeps only the text before the first space, so a value such as "3.1.6 beta" would
            // compare as 3.1.6. A split that yields one piece leaves the string as it is.
            List list = StringsKt.split("3.1.6", new String[]{" "}, false, 0);
            if (list.size() > 1) {
                str = (String) list.get(0);
            }
            // Only the first three dot-separated parts are used, so a fourth number is ignored.
            // Fewer than three parts throw IndexOutOfBoundsException, which the catch below turns
            // into false.
            int iParseInt = Integer.parseInt(StringsKt.split(str, new String[]{"."}, false, 0).get(0));
            int iParseInt2 = Integer.parseInt(StringsKt.split(str, new String[]{"."}, false, 0).get(1));
            int iParseInt3 = Integer.parseInt(StringsKt.split(str, new String[]{"."}, false, 0).get(2));
            // updateMinVersion is split only on dots, not on spaces. For "3.2.0 beta" the third
            // part is "0 beta", which fails to parse, so the result is false.
            int iParseInt4 = Integer.parseInt(StringsKt.split(this.updateMinVersion, new String[]{"."}, false, 0).get(0));
            int iParseInt5 = Integer.parseInt(StringsKt.split(this.updateMinVersion, new String[]{"."}, false, 0).get(1));
            int iParseInt6 = Integer.parseInt(StringsKt.split(this.updateMinVersion, new String[]{"."}, false, 0).get(2));
            // Compares major, then minor, then patch: a lower major decides at once, an equal
            // major falls through to minor, and an equal minor falls through to patch. With
            // current 3.1.6, a minimum of 3.1.7 gives true (6 < 7) and 3.2.0 gives true (1 < 2). A
            // minimum of 3.1.6 gives false because the versions are equal, and 2.9.9 gives false
            // (3 > 2).
            if (iParseInt <= iParseInt4 && (iParseInt < iParseInt4 || iParseInt2 <= iParseInt5
                    && (iParseInt2 < iParseInt5 || iParseInt3 < iParseInt6 && iParseInt3 < iParseInt6))) {
                z = true;
            }
        } catch (Exception unused) {
        }
        return z;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written into the parcel, so the contents flags are 0.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppVersionWarning)) {
            return false;
        }
        AppVersionWarning appVersionWarning = (AppVersionWarning) obj;
        if (this.updateAction != appVersionWarning.updateAction) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.updateMinVersion, appVersionWarning.updateMinVersion)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.warningMessage, appVersionWarning.warningMessage)) {
            return false;
        }
        return true;
    }

    public final UpdateAction getUpdateAction() {
        return this.updateAction;
    }

    public final String getUpdateMinVersion() {
        return this.updateMinVersion;
    }

    public final String getWarningMessage() {
        return this.warningMessage;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as (action * 31 + minVersion) * 31 + message. These are the same fields
        // equals compares, so equal instances hash alike.
        return this.warningMessage.hashCode() + (this.updateAction.hashCode() * 31 + this.updateMinVersion.hashCode()) * 31;
    }

    /**
     * True only for a FORCE action while the version check reports outdated. A FORCE notice whose
     * minimum is already met gives false here and also from isRecommendedUpdate.
     */
    public final boolean isForceUpdate() {
        return this.updateAction == UpdateAction.FORCE && isCurrentVersionOutdated();
    }

    /**
     * Same test as isForceUpdate, but for RECOMMEND. Because the action holds a single value, the
     * two methods are never both true.
     */
    public final boolean isRecommendedUpdate() {
        return this.updateAction == UpdateAction.RECOMMEND && isCurrentVersionOutdated();
    }

    @Override
    public final String toString() {
        UpdateAction updateAction = this.updateAction;
        String str = this.updateMinVersion;
        String str2 = this.warningMessage;
        StringBuilder sb = new StringBuilder("AppVersionWarning(updateAction=");
        sb.append(updateAction);
        sb.append(", updateMinVersion=");
        sb.append(str);
        sb.append(", warningMessage=");
        return sb.append(str2).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ConversationScreensKt.checkParameterNotNull(parcel, "out");
        // Writes the constant's name() so that createFromParcel can restore it with valueOf. The
        // flags argument is not used.
        parcel.writeString(this.updateAction.name());
        parcel.writeString(this.updateMinVersion);
        parcel.writeString(this.warningMessage);
    }
}
