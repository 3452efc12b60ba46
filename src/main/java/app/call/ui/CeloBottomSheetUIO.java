/*
 * Holds one bottom-sheet entry: an arbitrary tag object, a display name and a selected flag, plus
 * a copy helper that rebuilds an entry with some fields replaced.
 */
package app.call.ui;

import app.ui.conversation.ConversationScreensKt;

public final class CeloBottomSheetUIO {
    public final String bottomSheetItemName;
    public final boolean isSelected;
    /**
     * The tag may be null; hashCode handles that, and copy carries it over unchanged every time.
     */
    public final Object tag;

    public CeloBottomSheetUIO(Object obj, String str, boolean z) {
        ConversationScreensKt.checkParameterNotNull(str, "bottomSheetItemName");
        this.tag = obj;
        this.bottomSheetItemName = str;
        this.isSelected = z;
    }

    /**
     * The bit mask picks which arguments to ignore: bit 2 keeps the old name and bit 4 keeps the
     * old selected flag. For example, copy(item, null, true, 2) keeps the name, sets isSelected to
     * true and reuses the tag.
     */
    public static CeloBottomSheetUIO copy(CeloBottomSheetUIO celoBottomSheetUIO, String str, boolean z, int i) {
        if ((i & 2) != 0) {
            str = celoBottomSheetUIO.bottomSheetItemName;
        }
        if ((i & 4) != 0) {
            z = celoBottomSheetUIO.isSelected;
        }
        // The check runs after the mask is applied, so a null name argument is accepted when bit 2
        // is set.
        ConversationScreensKt.checkParameterNotNull(str, "bottomSheetItemName");
        return new CeloBottomSheetUIO(celoBottomSheetUIO.tag, str, z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CeloBottomSheetUIO)) {
            return false;
        }
        CeloBottomSheetUIO celoBottomSheetUIO = (CeloBottomSheetUIO) obj;
        return ConversationScreensKt.areEqual(this.tag, celoBottomSheetUIO.tag) && ConversationScreensKt.areEqual(this.bottomSheetItemName, celoBottomSheetUIO.bottomSheetItemName) && this.isSelected == celoBottomSheetUIO.isSelected;
    }

    public final int hashCode() {
        Object obj = this.tag;
        // A null tag hashes as 0; the flag adds 1231 or 1237, like Boolean.hashCode.
        return (((obj == null ? 0 : obj.hashCode()) * 31) + this.bottomSheetItemName.hashCode()) * 31 + (this.isSelected ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CeloBottomSheetUIO(tag=");
        sb.append(this.tag);
        sb.append(", bottomSheetItemName=");
        sb.append(this.bottomSheetItemName);
        sb.append(", isSelected=");
        return sb.append(this.isSelected).append(")").toString();
    }
}
