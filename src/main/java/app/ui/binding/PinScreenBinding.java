/*
 * View-binding holder for the PIN entry screen. inflate() inflates R.layout.pin_screen and looks
 * up each required view by id, in a fixed order; it either builds the binding or throws with the
 * name of the first id it could not find. The constructor only stores the views, and the getters
 * give some positional fields their keypad roles. The root itself is the ScrollView, and a few
 * layout views must exist but have no field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.widgets.IndicatorView;
import nz.co.dravonia.app.ui.widgets.PINButton;

import androidx.viewbinding.ViewBindings;

public final class PinScreenBinding {
  /**
   * keyButton1 to keyButton12 are filled from the layout ids key_button_1 to key_button_12; the
   * getters below name the bottom-row keys.
   */
  public final PINButton keyButton1;

  /**
   * Kept as a plain View, so a view of any type with this id satisfies inflate().
   */
  public final View pinContainer;

  public final LinearLayout keypadLayout;

  public final Button cancelButton;

  public final PINButton keyButton2;

  public final ImageView logoImage;

  public final TextView titleText;

  public final PINButton keyButton3;

  public final PINButton keyButton4;

  public final ImageView iconImage;

  public final PINButton keyButton5;

  public final PINButton keyButton6;

  public final PINButton keyButton7;

  public final IndicatorView pinIndicator;

  public final ProgressBar progressBar;

  /**
   * The inflated root itself rather than a child; getRoot() returns it.
   */
  public final ScrollView scrollView;

  public final PINButton keyButton8;

  public final PINButton keyButton9;

  public final PINButton keyButton10;

  public final TextView subtitleText;

  public final PINButton keyButton11;

  public final PINButton keyButton12;

  /**
   * Stores the views as given, with no checks; inflate() is the path that verifies each one
   * exists.
   */
  public PinScreenBinding(PINButton keyButton1, View pinContainer,
      LinearLayout keypadLayout, Button cancelButton,
      PINButton keyButton2, ImageView logoImage, TextView titleText,
      PINButton keyButton3, PINButton keyButton4, ImageView iconImage,
      PINButton keyButton5, PINButton keyButton6, PINButton keyButton7,
      IndicatorView pinIndicator, ProgressBar progressBar,
      ScrollView scrollView, PINButton keyButton8, PINButton keyButton9,
      PINButton keyButton10, TextView subtitleText, PINButton keyButton11,
      PINButton keyButton12) {
    this.keyButton1 = keyButton1;
    this.pinContainer = pinContainer;
    this.keypadLayout = keypadLayout;
    this.cancelButton = cancelButton;
    this.keyButton2 = keyButton2;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.keyButton3 = keyButton3;
    this.keyButton4 = keyButton4;
    this.iconImage = iconImage;
    this.keyButton5 = keyButton5;
    this.keyButton6 = keyButton6;
    this.keyButton7 = keyButton7;
    this.pinIndicator = pinIndicator;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.keyButton8 = keyButton8;
    this.keyButton9 = keyButton9;
    this.keyButton10 = keyButton10;
    this.subtitleText = subtitleText;
    this.keyButton11 = keyButton11;
    this.keyButton12 = keyButton12;
  }

  public static PinScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters, and the caller decides
    // when to add the returned root to it.
    View root = inflater.inflate(R.layout.pin_screen, parent, false);
    // Holds the id currently being looked up, so after a break it identifies the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labelled block on null. The block ends in a return, so the
    // code after it runs only when a view is missing.
    missingId: {
      id = R.id.key_button_1;
      // findChildViewById searches below root. The cast throws ClassCastException if the view with
      // this id is not a PINButton.
      PINButton keyButton1 = (PINButton) ViewBindings.findChildViewById(root, id);
      if (keyButton1 == null) {
        break missingId;
      }

      id = R.id.pin_container;
      View pinContainer = ViewBindings.findChildViewById(root, id);
      if (pinContainer == null) {
        break missingId;
      }

      id = R.id.keypad_layout;
      LinearLayout keypadLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (keypadLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.key_button_2;
      PINButton keyButton2 = (PINButton) ViewBindings.findChildViewById(root, id);
      if (keyButton2 == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.key_button_3;
      PINButton keyButton3 = (PINButton) ViewBindings.findChildViewById(root, id);
      if (keyButton3 == null) {
        break missingId;
      }

      id = R.id.key_button_4;
      PINButton keyButton4 = (PINButton) ViewBindings.findChildViewById(root, id);
      if (keyButton4 == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.key_button_5;
      PINButton keyButton5 = (PINButton) ViewBindings.findChildViewById(root, id);
      if (keyButton5 == null) {
        break missingId;
      }

      id = R.id.key_button_6;
      PINButton keyButton6 = (PINButton) ViewBindings.findChildViewById(root, id);
      if (keyButton6 == null) {
        break missingId;
      }

      id = R.id.key_button_7;
      PINButton keyButton7 = (PINButton) ViewBindings.findChildViewById(root, id);
      if (keyButton7 == null) {
        break missingId;
      }

      id = R.id.pin_indicator;
      IndicatorView pinIndicator = (IndicatorView) ViewBindings.findChildViewById(root, id);
      if (pinIndicator == null) {
        break missingId;
      }

      // outerBarcodeLayout, pinScreenLayout, pinGridProps, barcodeLayout and progressText must
      // exist and have the cast type for inflate() to succeed, but the constructor takes no
      // parameter for them.
      id = R.id.outer_barcode_layout;
      LinearLayout outerBarcodeLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (outerBarcodeLayout == null) {
        break missingId;
      }

      id = R.id.pinScreenLayout;
      GridLayout pinScreenLayout = (GridLayout) ViewBindings.findChildViewById(root, id);
      if (pinScreenLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is not looked up. It must itself be a ScrollView, or this cast throws
      // ClassCastException.
      ScrollView scrollView = (ScrollView) root;

      id = R.id.key_button_8;
      PINButton keyButton8 = (PINButton) ViewBindings.findChildViewById(root, id);
      if (keyButton8 == null) {
        break missingId;
      }

      id = R.id.key_button_9;
      PINButton keyButton9 = (PINButton) ViewBindings.findChildViewById(root, id);
      if (keyButton9 == null) {
        break missingId;
      }

      id = R.id.pin_grid_props;
      Space pinGridProps = (Space) ViewBindings.findChildViewById(root, id);
      if (pinGridProps == null) {
        break missingId;
      }

      id = R.id.key_button_10;
      PINButton keyButton10 = (PINButton) ViewBindings.findChildViewById(root, id);
      if (keyButton10 == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.barcode_layout;
      FrameLayout barcodeLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (barcodeLayout == null) {
        break missingId;
      }

      id = R.id.key_button_11;
      PINButton keyButton11 = (PINButton) ViewBindings.findChildViewById(root, id);
      if (keyButton11 == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = (TextView) ViewBindings.findChildViewById(root, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.key_button_12;
      PINButton keyButton12 = (PINButton) ViewBindings.findChildViewById(root, id);
      if (keyButton12 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the lookup order, minus the
      // views that are not stored.
      return new PinScreenBinding(keyButton1, pinContainer, keypadLayout, cancelButton, keyButton2, logoImage, titleText, keyButton3, keyButton4, iconImage, keyButton5, keyButton6, keyButton7, pinIndicator, progressBar, scrollView, keyButton8, keyButton9, keyButton10, subtitleText, keyButton11, keyButton12);
    }
    // Example: if the layout lacks progress_bar, every earlier lookup succeeds, id holds
    // R.id.progress_bar at the break, and getResourceName turns it into that resource's name for
    // the message.
    String missingId = root.getResources().getResourceName(id);
    // Thrown instead of returning, so a caller never receives a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The root view of the screen. */
  public ScrollView getRoot() {
    // The same object inflate() received from the inflater, cast to ScrollView.
    return scrollView;
  }

  /** The 0 key: bottom row, middle (keyButton1 to keyButton9 are the keys 1 to 9). */
  public PINButton getKeyButton0() {
    // Returns the field filled from key_button_11.
    return keyButton11;
  }

  /** The key that signs out or offers other credentials: bottom row, left. */
  public PINButton getLogout() {
    // Returns the field filled from key_button_10.
    return keyButton10;
  }

  /** The backspace key: bottom row, right. */
  public PINButton getBackspaceImgButton() {
    // Returns the field filled from key_button_12.
    return keyButton12;
  }

  /** The fingerprint icon. */
  public ImageView getFingerPrint() {
    // Returns the view found under icon_image.
    return iconImage;
  }

  /** The logo above the title. */
  public ImageView getLogo() {
    // Returns the view found under logo_image.
    return logoImage;
  }

  /** The divider line above the cancel button. */
  public View getBottomDivisor() {
    // Looked up on every call rather than stored. inflate() does not require this view, so the
    // result is null when the layout has no bottom_divisor.
    return scrollView.findViewById(R.id.bottom_divisor);
  }
}
