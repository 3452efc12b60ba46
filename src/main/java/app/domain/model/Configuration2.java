/*
 * Value object pairing a selected company id with a GroupType, plus four flags that the
 * constructor fixes. equals, hashCode and toString each cover all six fields. Two instances built
 * from an equal id and the same group type are therefore equal and hash alike.
 */
package app.domain.model;



public final class Configuration2 {
    public final String selectedCompanyId;
    public final GroupType groupType;
    public final boolean isPicker;
    public final boolean isChecked;
    public final boolean isEnabled;
    public final boolean isSelectionAllowed;

    /**
     * Both arguments must be non-null or the check throws. The flags are always set to false,
     * false, false and true, so instances differ only in id and group type.
     */
    public Configuration2(String selectedCompanyId, GroupType groupType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedCompanyId, "selectedCompanyId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(groupType, "groupType");
        this.selectedCompanyId = selectedCompanyId;
        this.groupType = groupType;
        this.isPicker = false;
        this.isChecked = false;
        this.isEnabled = false;
        this.isSelectionAllowed = true;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Configuration2)) {
            return false;
        }
        Configuration2 configuration = (Configuration2) other;
        // The ids are compared with equals through Intrinsics.areEqual. groupType is compared by
        // reference, which is enough because enum constants are singletons.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selectedCompanyId, configuration.selectedCompanyId)) {
            return false;
        }
        if (this.groupType != configuration.groupType) {
            return false;
        }
        if (this.isPicker != configuration.isPicker) {
            return false;
        }
        if (this.isChecked != configuration.isChecked) {
            return false;
        }
        if (this.isEnabled != configuration.isEnabled) {
            return false;
        }
        return this.isSelectionAllowed == configuration.isSelectionAllowed;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, letting int overflow wrap.
        // Each boolean adds 1231 for true or 1237 for false, as Boolean.hashCode does. With the
        // fixed flags, the last four terms are always 1237, 1237, 1237, 1231.
        return (((((((((this.selectedCompanyId.hashCode() * 31) + this.groupType.hashCode()) * 31) + (this.isPicker ? 1231 : 1237)) * 31) + (this.isChecked ? 1231 : 1237)) * 31) + (this.isEnabled ? 1231 : 1237)) * 31) + (this.isSelectionAllowed ? 1231 : 1237);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text opens with Configuration( and lists the six fields in declaration order.
        StringBuilder builder = new StringBuilder("Configuration(selectedCompanyId=");
        builder.append(this.selectedCompanyId);
        builder.append(", groupType=");
        builder.append(this.groupType);
        builder.append(", isPicker=");
        builder.append(this.isPicker);
        builder.append(", isChecked=");
        builder.append(this.isChecked);
        builder.append(", isEnabled=");
        builder.append(this.isEnabled);
        builder.append(", isSelectionAllowed=");
        return builder.append(this.isSelectionAllowed).append(")").toString();
    }
}
