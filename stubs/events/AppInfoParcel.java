// Stand-in for a Google Play services internal parcel (AppInfoParcel), renamed in the app's copy and not served.
// Only what the app's creator (face.parcel.FaceParcelCreator, kind 21) builds and reads: its fields,
// and writeToParcel writing them under the same field ids the creator reads.
package events;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import face.parcel.FaceParcelCreator;
import java.util.ArrayList;

public class AppInfoParcel implements Parcelable {
    public static final Parcelable.Creator<AppInfoParcel> CREATOR = new FaceParcelCreator(21);

    public final String id;
    public final String secondId;
    public final String versionName;
    public final String source;
    public final long primaryTime;
    public final long secondaryTime;
    public final String label;
    public final boolean enabled;
    public final boolean flagged;
    public final long versionCode;
    public final String installerName;
    public final long firstTimestamp;
    public final long secondTimestamp;
    public final int mode;
    public final boolean allowed;
    public final boolean restricted;
    public final String extraId;
    public final Boolean optionalFlag;
    public final long thirdTimestamp;
    public final ArrayList<String> names;
    public final String channel;
    public final String consent;
    public final String region;
    public final String sessionId;
    public final boolean limited;
    public final long fourthTimestamp;
    public final int level;
    public final String settings;
    public final int scope;
    public final long fifthTimestamp;
    public final String token;
    public final String parameters;

    public AppInfoParcel(String id, String secondId, String versionName, String source, long primaryTime, long secondaryTime, String label, boolean enabled, boolean flagged, long versionCode, String installerName, long firstTimestamp, long secondTimestamp, int mode, boolean allowed, boolean restricted, String extraId, Boolean optionalFlag, long thirdTimestamp, ArrayList<String> names, String channel, String consent, String region, String sessionId, boolean limited, long fourthTimestamp, int level, String settings, int scope, long fifthTimestamp, String token, String parameters) {
        this.id = id;
        this.secondId = secondId;
        this.versionName = versionName;
        this.source = source;
        this.primaryTime = primaryTime;
        this.secondaryTime = secondaryTime;
        this.label = label;
        this.enabled = enabled;
        this.flagged = flagged;
        this.versionCode = versionCode;
        this.installerName = installerName;
        this.firstTimestamp = firstTimestamp;
        this.secondTimestamp = secondTimestamp;
        this.mode = mode;
        this.allowed = allowed;
        this.restricted = restricted;
        this.extraId = extraId;
        this.optionalFlag = optionalFlag;
        this.thirdTimestamp = thirdTimestamp;
        this.names = names;
        this.channel = channel;
        this.consent = consent;
        this.region = region;
        this.sessionId = sessionId;
        this.limited = limited;
        this.fourthTimestamp = fourthTimestamp;
        this.level = level;
        this.settings = settings;
        this.scope = scope;
        this.fifthTimestamp = fifthTimestamp;
        this.token = token;
        this.parameters = parameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.id, false);
        SafeParcelWriter.writeString(dest, 3, this.secondId, false);
        SafeParcelWriter.writeString(dest, 4, this.versionName, false);
        SafeParcelWriter.writeString(dest, 5, this.source, false);
        SafeParcelWriter.writeLong(dest, 6, this.primaryTime);
        SafeParcelWriter.writeLong(dest, 7, this.secondaryTime);
        SafeParcelWriter.writeString(dest, 8, this.label, false);
        SafeParcelWriter.writeBoolean(dest, 9, this.enabled);
        SafeParcelWriter.writeBoolean(dest, 10, this.flagged);
        SafeParcelWriter.writeLong(dest, 11, this.versionCode);
        SafeParcelWriter.writeString(dest, 12, this.installerName, false);
        SafeParcelWriter.writeLong(dest, 13, this.firstTimestamp);
        SafeParcelWriter.writeLong(dest, 14, this.secondTimestamp);
        SafeParcelWriter.writeInt(dest, 15, this.mode);
        SafeParcelWriter.writeBoolean(dest, 16, this.allowed);
        SafeParcelWriter.writeBoolean(dest, 18, this.restricted);
        SafeParcelWriter.writeString(dest, 19, this.extraId, false);
        SafeParcelWriter.writeBooleanObject(dest, 21, this.optionalFlag, false);
        SafeParcelWriter.writeLong(dest, 22, this.thirdTimestamp);
        SafeParcelWriter.writeStringList(dest, 23, this.names, false);
        SafeParcelWriter.writeString(dest, 24, this.channel, false);
        SafeParcelWriter.writeString(dest, 25, this.consent, false);
        SafeParcelWriter.writeString(dest, 26, this.region, false);
        SafeParcelWriter.writeString(dest, 27, this.sessionId, false);
        SafeParcelWriter.writeBoolean(dest, 28, this.limited);
        SafeParcelWriter.writeLong(dest, 29, this.fourthTimestamp);
        SafeParcelWriter.writeInt(dest, 30, this.level);
        SafeParcelWriter.writeString(dest, 31, this.settings, false);
        SafeParcelWriter.writeInt(dest, 32, this.scope);
        SafeParcelWriter.writeLong(dest, 34, this.fifthTimestamp);
        SafeParcelWriter.writeString(dest, 35, this.token, false);
        SafeParcelWriter.writeString(dest, 36, this.parameters, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
