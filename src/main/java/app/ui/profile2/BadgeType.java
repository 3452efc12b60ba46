/*
 * Enumerates the badge kinds, each tied to the drawable resource that shows it, which callers read
 * through getDrawableId.
 */
package app.ui.profile2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import nz.co.dravonia.app.R;

public enum BadgeType {
    Professional(R.drawable.badge_professional),
    Identity(R.drawable.badge_identity),
    Workspace(R.drawable.badge_workspace),
    External(R.drawable.badge_external),
    Unknown(R.drawable.badge_unknown);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Set once per constant at construction; Unknown has its own drawable rather than none.
     */
    private final int drawableId;

    public final int getDrawableId() {
        return drawableId;
    }

    BadgeType(int drawableId) {
        this.drawableId = drawableId;
    }
}
