package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class BadgeSettings implements Parcelable {
    /**
     * Reading happens in ParcelCreator case 0, which must track every change to writeToParcel
     * field by field.
     */
    public static final Parcelable.Creator<BadgeSettings> CREATOR = new ParcelCreator(0);
    public int alpha;
    public CharSequence contentDescription;
    public CharSequence contentDescriptionText;
    public int badgeHeight;
    public int badgeRadius;
    public int badgeWidth;
    public Integer backgroundColor;
    public Integer badgeOffset;
    public Integer badgeTextSize;
    public Integer borderColor;
    public Integer borderWidth;
    public Integer bottomInset;
    public Integer endInset;
    public Boolean expanded;
    public Integer gravityResource;
    public Integer horizontalInset;
    public Integer horizontalOffset;
    public String label;
    public Locale locale;
    public int resourceId;
    public int sizeMode;
    public Integer startInset;
    public Integer startPadding;
    public Integer textAppearance;
    public Integer textColor;
    public Integer topInset;
    public int unusedSize;
    public Integer verticalInset;
    public Integer verticalOffset;
    public Boolean visible;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * ParcelCreator case 0 assigns these same defaults itself, so a change here needs the same
     * change there.
     */
    public BadgeSettings() {
        this.alpha = 255;
        this.badgeWidth = -2;
        this.badgeHeight = -2;
        this.badgeRadius = -2;
        this.visible = true;
    }

    // Leaves every field at its Java default; the creator assigns the defaults itself.
    public BadgeSettings(int i) {
    }

    /**
     * The write order here defines the read order in ParcelCreator case 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.resourceId);
        // Boxed fields go through writeSerializable so that null round-trips, which writeInt could
        // not do.
        parcel.writeSerializable(this.backgroundColor);
        parcel.writeSerializable(this.textColor);
        parcel.writeSerializable(this.borderColor);
        parcel.writeSerializable(this.borderWidth);
        parcel.writeSerializable(this.horizontalOffset);
        parcel.writeSerializable(this.verticalOffset);
        parcel.writeSerializable(this.startPadding);
        parcel.writeInt(this.alpha);
        parcel.writeString(this.label);
        parcel.writeInt(this.badgeWidth);
        parcel.writeInt(this.badgeHeight);
        parcel.writeInt(this.badgeRadius);
        String str = null;
        CharSequence charSequence = this.contentDescription;
        // The content descriptions are flattened to String, and null stays null. Any styling on
        // the CharSequence is lost, and a String comes back.
        parcel.writeString(charSequence != null ? charSequence.toString() : null);
        CharSequence charSequence2 = this.contentDescriptionText;
        if (charSequence2 != null) {
            str = charSequence2.toString();
        }
        parcel.writeString(str);
        parcel.writeInt(this.sizeMode);
        parcel.writeSerializable(this.badgeTextSize);
        parcel.writeSerializable(this.textAppearance);
        parcel.writeSerializable(this.gravityResource);
        parcel.writeSerializable(this.horizontalInset);
        parcel.writeSerializable(this.verticalInset);
        parcel.writeSerializable(this.startInset);
        parcel.writeSerializable(this.endInset);
        parcel.writeSerializable(this.badgeOffset);
        parcel.writeSerializable(this.topInset);
        parcel.writeSerializable(this.bottomInset);
        parcel.writeSerializable(this.visible);
        parcel.writeSerializable(this.locale);
        parcel.writeSerializable(this.expanded);
    }
}
