/*
 * Immutable, serializable value for one bottom sheet entry: a tag, a label, an icon id, checked
 * and enabled flags, and a text colour. The two-argument constructor passes a default mask to the
 * six-argument one, which replaces masked arguments with defaults. The three-argument constructor
 * sets the checked flag and fills the same defaults itself. equals, hashCode and toString each
 * cover all six fields, so items built from the same values compare equal and hash alike.
 */
package app.dialog;


import app.ui.conversation.ConversationScreensKt;
import java.io.Serializable;

import app.helpers.StringJoins;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetItem implements Serializable {
    public final String tag;
    public final String label;
    public final int iconResId;
    public final boolean isChecked;
    public final boolean isEnabled;
    public final int textColor;

    public BottomSheetItem(String tag, String label) {
        // Mask 56 has bits 16 and 32 set, so the false and 0 passed here become isEnabled true and
        // textColor 2131100635. Bit 4 is clear, so iconResId keeps the passed 0.
        this(tag, label, 0, false, 0, 56);
    }

    public BottomSheetItem(String tag, String label, int iconResId, boolean isEnabled, int textColor, int defaultsMask) {
        // tag and label are checked before any field is assigned, so hashCode can call hashCode on
        // both without a null test.
        ConversationScreensKt.checkParameterNotNull(tag, "tag");
        ConversationScreensKt.checkParameterNotNull(label, "label");
        // A set bit in defaultsMask replaces the matching argument with its default value
        int resolvedIconResId = (defaultsMask & 4) != 0 ? 0 : iconResId;
        boolean resolvedEnabled = (defaultsMask & 16) != 0 ? true : isEnabled;
        int resolvedTextColor = (defaultsMask & 32) != 0 ? 2131100635 : textColor;
        this.tag = tag;
        this.label = label;
        this.iconResId = resolvedIconResId;
        // This constructor takes no checked flag, so isChecked is false here.
        this.isChecked = false;
        this.isEnabled = resolvedEnabled;
        this.textColor = resolvedTextColor;
    }

    /**
     * A choice entry: isChecked marks the option shown as chosen. Icon, enabled flag and text
     * colour take the same defaults as the two-argument constructor.
     */
    public BottomSheetItem(String tag, String label, boolean isChecked) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(label, "label");
        this.tag = tag;
        this.label = label;
        this.iconResId = 0;
        this.isChecked = isChecked;
        this.isEnabled = true;
        this.textColor = 2131100635;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; the same
     * reference returns true at once.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BottomSheetItem)) {
            return false;
        }
        BottomSheetItem bottomSheetItem = (BottomSheetItem) other;
        if (!ConversationScreensKt.areEqual(this.tag, bottomSheetItem.tag)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.label, bottomSheetItem.label)) {
            return false;
        }
        if (this.iconResId != bottomSheetItem.iconResId) {
            return false;
        }
        if (this.isChecked != bottomSheetItem.isChecked) {
            return false;
        }
        if (this.isEnabled != bottomSheetItem.isEnabled) {
            return false;
        }
        return this.textColor == bottomSheetItem.textColor;
    }

    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field. Booleans add 1231 or 1237, as
        // Boolean.hashCode does, so items that are equal under equals get equal hashes.
        return ((((((((this.tag.hashCode() * 31) + this.label.hashCode()) * 31 + this.iconResId) * 31) + (this.isChecked ? 1231 : 1237)) * 31) + (this.isEnabled ? 1231 : 1237)) * 31) + this.textColor;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BottomSheetItem(tag=");
        sb.append(this.tag);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", iconResId=");
        sb.append(this.iconResId);
        sb.append(", isChecked=");
        sb.append(this.isChecked);
        sb.append(", isEnabled=");
        sb.append(this.isEnabled);
        sb.append(", textColor=");
        return StringJoins.appendIntAndString(sb, this.textColor, ")");
    }
}
