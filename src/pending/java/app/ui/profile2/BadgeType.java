package app.ui.profile2;

import A5.x_2;
import nz.co.dravonia.app.R;

/**
 * Each constant carries the drawable resource used to draw that badge.
 */
public enum BadgeType {
    Professional(R.drawable.badge_professional),
    Identity(R.drawable.badge_identity),
    Workspace(R.drawable.badge_workspace),
    External(R.drawable.badge_external),
    Unknown(R.drawable.badge_unknown);

    private static final vb.a_2 entries = x_2.n0(values());

    private final int drawableId;

    public final int getDrawableId() {
        return drawableId;
    }

    BadgeType(int drawableId) {
        this.drawableId = drawableId;
    }
}
