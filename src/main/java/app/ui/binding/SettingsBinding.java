/*
 * Holds seventeen settings views, typed broadly so that either of two constructors, each with its
 * own argument order and view types, can fill every field. It does no lookup of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding {
  /**
   * A FrameLayout from the first constructor and a TextView from the second, hence View.
   */
  public final View frame;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ConstraintLayout headerLayout;

  public final TextView valueText;

  public final TextView labelText;

  public final ConstraintLayout contentLayout;

  /**
   * Declared as TextView so it can take either the first constructor's SwitchMaterial, a TextView
   * subclass, or the second's plain TextView. A caller that needs the switch must cast and know
   * which constructor built the binding.
   */
  public final TextView toggleSwitch;

  public final TextView detailText;

  public final View dividerTop;

  public final View dividerBottom;

  public final TextView actionText;

  public final ConstraintLayout footerLayout;

  public final TextView footerText;

  /**
   * A ConstraintLayout from the first constructor and a TextView from the second; spacerBottom
   * splits the same way.
   */
  public final View spacerTop;

  public final View spacerBottom;

  public final TextView extraText;

  /**
   * Arguments are matched by position, and this order starts with frame while the other starts
   * with headerLayout, so each call must follow its own signature.
   */
  public SettingsBinding(FrameLayout frame, TextView titleText, TextView subtitleText, ConstraintLayout headerLayout, TextView valueText, TextView labelText, ConstraintLayout contentLayout, SwitchMaterial toggleSwitch, TextView detailText, View dividerTop, View dividerBottom, TextView actionText, ConstraintLayout footerLayout, TextView footerText, ConstraintLayout spacerTop, ConstraintLayout spacerBottom, TextView extraText) {
    this.frame = frame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.valueText = valueText;
    this.labelText = labelText;
    this.contentLayout = contentLayout;
    this.toggleSwitch = toggleSwitch;
    this.detailText = detailText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.actionText = actionText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.spacerTop = spacerTop;
    this.spacerBottom = spacerBottom;
    this.extraText = extraText;
  }

  /**
   * Every parameter is a ConstraintLayout or TextView, so swapping two arguments of the same type
   * still compiles. headerLayout, contentLayout and footerLayout are the only ConstraintLayouts.
   */
  public SettingsBinding(ConstraintLayout headerLayout, TextView titleText, ConstraintLayout contentLayout, TextView subtitleText, TextView valueText, TextView labelText, TextView detailText, TextView actionText, TextView footerText, TextView extraText, TextView frame, TextView spacerTop, ConstraintLayout footerLayout, TextView spacerBottom, TextView toggleSwitch, TextView dividerTop, TextView dividerBottom) {
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.detailText = detailText;
    this.actionText = actionText;
    this.footerText = footerText;
    this.extraText = extraText;
    this.frame = frame;
    this.spacerTop = spacerTop;
    this.footerLayout = footerLayout;
    this.spacerBottom = spacerBottom;
    this.toggleSwitch = toggleSwitch;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }
}
