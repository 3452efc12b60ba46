/*
 * Holds a badge's display settings and copies them through an Android Parcel as one flat sequence
 * of values. writeToParcel writes the fields in a fixed order and CREATOR reads them back in that
 * same order into an instance made with the no-op int constructor. Boxed Integer, Boolean and
 * Locale fields travel through writeSerializable so that null survives the trip, while plain int
 * fields use writeInt. CharSequence fields are flattened to String on the way out, and unusedSize
 * is not part of the parceled form.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class BadgeSettings implements Parcelable {
    /**
     * Reads the fields back in the order writeToParcel wrote them, so it must track every change to
     * writeToParcel field by field.
     */
    public static final Parcelable.Creator<BadgeSettings> CREATOR = new Parcelable.Creator<BadgeSettings>() {
        @Override
        public BadgeSettings createFromParcel(Parcel parcel) {
            // The int constructor skips the defaults, so they are set by hand here. The reads
            // below then overwrite alpha, the three sizes and visible, so these values never reach
            // the returned object.
            BadgeSettings badgeSettings2 = new BadgeSettings(0);
            badgeSettings2.alpha = 255;
            badgeSettings2.badgeWidth = -2;
            badgeSettings2.badgeHeight = -2;
            badgeSettings2.badgeRadius = -2;
            badgeSettings2.visible = true;
            badgeSettings2.resourceId = parcel.readInt();
            // readSerializable gives back null when null was written, so an unset boxed field
            // stays null. A read that falls out of step with the writer fails at this cast with a
            // ClassCastException.
            badgeSettings2.backgroundColor = (Integer) parcel.readSerializable();
            badgeSettings2.textColor = (Integer) parcel.readSerializable();
            badgeSettings2.borderColor = (Integer) parcel.readSerializable();
            badgeSettings2.borderWidth = (Integer) parcel.readSerializable();
            badgeSettings2.horizontalOffset = (Integer) parcel.readSerializable();
            badgeSettings2.verticalOffset = (Integer) parcel.readSerializable();
            badgeSettings2.startPadding = (Integer) parcel.readSerializable();
            badgeSettings2.alpha = parcel.readInt();
            badgeSettings2.label = parcel.readString();
            badgeSettings2.badgeWidth = parcel.readInt();
            badgeSettings2.badgeHeight = parcel.readInt();
            badgeSettings2.badgeRadius = parcel.readInt();
            // Both descriptions come back as plain String, even if a styled CharSequence was set
            // before writing.
            badgeSettings2.contentDescription = parcel.readString();
            badgeSettings2.contentDescriptionText = parcel.readString();
            badgeSettings2.sizeMode = parcel.readInt();
            badgeSettings2.badgeTextSize = (Integer) parcel.readSerializable();
            badgeSettings2.textAppearance = (Integer) parcel.readSerializable();
            badgeSettings2.gravityResource = (Integer) parcel.readSerializable();
            badgeSettings2.horizontalInset = (Integer) parcel.readSerializable();
            badgeSettings2.verticalInset = (Integer) parcel.readSerializable();
            badgeSettings2.startInset = (Integer) parcel.readSerializable();
            badgeSettings2.endInset = (Integer) parcel.readSerializable();
            badgeSettings2.badgeOffset = (Integer) parcel.readSerializable();
            badgeSettings2.topInset = (Integer) parcel.readSerializable();
            badgeSettings2.bottomInset = (Integer) parcel.readSerializable();
            badgeSettings2.visible = (Boolean) parcel.readSerializable();
            badgeSettings2.locale = (Locale) parcel.readSerializable();
            badgeSettings2.expanded = (Boolean) parcel.readSerializable();
            return badgeSettings2;
        }

        @Override
        public BadgeSettings[] newArray(int i) {
            // Returns an array of the requested length with every slot null.
            return new BadgeSettings[i];
        }
    };
    public int alpha;
    public CharSequence contentDescription;
    public CharSequence contentDescriptionText;
    /**
     * The default constructor sets width, height and radius to -2 and alpha to 255.
     */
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
    /**
     * Neither written nor read, so a copy built by CREATOR has it at 0.
     */
    public int unusedSize;
    public Integer verticalInset;
    public Integer verticalOffset;
    public Boolean visible;

    @Override
    public int describeContents() {
        // 0 means the parceled contents hold no file descriptors.
        return 0;
    }

    /**
     * CREATOR assigns these same defaults itself, so a change here needs the same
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
     * The write order here defines the read order in CREATOR.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.resourceId);
        // writeSerializable accepts null and so can carry an unset value, at a higher cost than
        // writeInt.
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
        // Each description is null-checked before toString, so a null field writes a null string
        // rather than throwing. Any styling spans are lost.
        String str = null;
        CharSequence charSequence = this.contentDescription;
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
        // Locale and the two Booleans are written last; CREATOR reads them last in the same order.
        parcel.writeSerializable(this.visible);
        parcel.writeSerializable(this.locale);
        parcel.writeSerializable(this.expanded);
    }
}
