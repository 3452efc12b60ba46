/*
 * Attribute array: platform orientation, then el_duration, el_expanded and el_parallax, in that
 * order.
 */
package app.expandable;

import nz.co.dravonia.app.R;

public abstract class ExpandableLayoutAttrs {
    public static final int[] attrs = {android.R.attr.orientation,
            R.attr.el_duration,
            R.attr.el_expanded,
            R.attr.el_parallax};
}
