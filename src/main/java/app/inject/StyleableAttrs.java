/*
 * Defines six constant attribute-id arrays, mixing literal values with R.attr references.
 */
package app.inject;

public abstract class StyleableAttrs {
   /**
    * When an array is passed to obtainStyledAttributes, each position is that attribute's
    * TypedArray index, so reordering or inserting shifts every later index.
    */
   public static final int[] attrsA = new int[]{16842996, 2130968864, 2130968867, 2130968951};
   public static final int[] attrsB = new int[]{nz.co.dravonia.app.R.attr.shadowDrawable, nz.co.dravonia.app.R.attr.drawShadow};
   /**
    * Eight esv_ attributes, read back by position in the order listed.
    */
   public static final int[] attrsC = new int[]{nz.co.dravonia.app.R.attr.esv_primaryText, nz.co.dravonia.app.R.attr.esv_secondaryText, nz.co.dravonia.app.R.attr.esv_drawable, nz.co.dravonia.app.R.attr.esv_primaryTextAppearance, nz.co.dravonia.app.R.attr.esv_primaryTextColor, nz.co.dravonia.app.R.attr.esv_secondaryTextAppearance, nz.co.dravonia.app.R.attr.esv_secondaryTextColor, nz.co.dravonia.app.R.attr.esv_useMaxWidth};
   /**
    * attrsA, attrsD and attrsE share the same first literal, so that attribute sits at index 0 in
    * each.
    */
   public static final int[] attrsD = new int[]{16842996, nz.co.dravonia.app.R.attr.indicator_strokeWidth, nz.co.dravonia.app.R.attr.indicator_inactiveStrokeColor, nz.co.dravonia.app.R.attr.indicator_inactiveFillColor, nz.co.dravonia.app.R.attr.indicator_activeStrokeColor, nz.co.dravonia.app.R.attr.indicator_activeFillColor, nz.co.dravonia.app.R.attr.indicator_dotCount, nz.co.dravonia.app.R.attr.indicator_dotSize, nz.co.dravonia.app.R.attr.indicator_dotSpacing};
   public static final int[] attrsE = new int[]{16842996, nz.co.dravonia.app.R.attr.pinDigit, nz.co.dravonia.app.R.attr.pinIsIcon, nz.co.dravonia.app.R.attr.pin_background, nz.co.dravonia.app.R.attr.pin_textColor, nz.co.dravonia.app.R.attr.pin_textSize, nz.co.dravonia.app.R.attr.pin_subtext, nz.co.dravonia.app.R.attr.pinIcon};
   /**
    * Single-element array; its one attribute is at index 0.
    */
   public static final int[] attrsF = new int[]{nz.co.dravonia.app.R.attr.removable};
}
