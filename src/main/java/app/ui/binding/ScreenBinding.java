/*
 * Holds seventeen views under broad field types so that two constructors with different view sets
 * can fill them. bind() feeds the second constructor from a profession verification layout by id.
 * The typed getters give the form's views their form names, and the getters that cast assume the
 * second constructor built the binding.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.dravonia.app.ui.widgets.EmptyStateView;

public final class ScreenBinding {
  /**
   * Each field is typed as the common supertype of what the two constructors pass. recyclerView,
   * for example, is a RecyclerView from the first constructor and a TextInputEditText from the
   * second.
   */
  public final View contentLayout;

  public final LinearLayout loadingState;

  public final LinearLayout errorState;

  public final LinearLayout headerLayout;

  public final ViewGroup container;

  public final ConstraintLayout coordinator;

  public final View actionRow;

  public final Button retryButton;

  public final View emptyState;

  public final TextView titleText;

  public final ProgressBar loadingProgress;

  public final TextView subtitleText;

  public final View refreshProgress;

  public final TextView footerText;

  public final View recyclerView;

  public final MaterialToolbar toolbar;

  public final TextView statusText;

  /**
   * Parameter types are narrower than the fields they fill.
   */
  public ScreenBinding(LinearLayout contentLayout, EmptyStateView loadingState,
      EmptyStateView errorState, LinearLayout headerLayout,
      RelativeLayout container, ConstraintLayout coordinator,
      LinearLayout actionRow, Button retryButton,
      EmptyStateView emptyState, TextView titleText,
      ProgressBar loadingProgress, TextView subtitleText,
      ProgressBar refreshProgress, TextView footerText,
      RecyclerView recyclerView, MaterialToolbar toolbar,
      TextView statusText) {
    this.contentLayout = contentLayout;
    this.loadingState = loadingState;
    this.errorState = errorState;
    this.headerLayout = headerLayout;
    this.container = container;
    this.coordinator = coordinator;
    this.actionRow = actionRow;
    this.retryButton = retryButton;
    this.emptyState = emptyState;
    this.titleText = titleText;
    this.loadingProgress = loadingProgress;
    this.subtitleText = subtitleText;
    this.refreshProgress = refreshProgress;
    this.footerText = footerText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.statusText = statusText;
  }

  /**
   * Takes a different order and set of types. Each argument lands in the field with its parameter
   * name; bind()'s comment lists which form view each one is.
   */
  public ScreenBinding(ConstraintLayout coordinator, ImageView contentLayout,
      TextView titleText, TextInputLayout loadingState,
      TextInputEditText actionRow, TextInputLayout errorState,
      TextInputEditText emptyState, TextInputLayout headerLayout,
      TextInputEditText refreshProgress, TextInputLayout container,
      TextInputEditText recyclerView, Button retryButton,
      ProgressBar loadingProgress, TextView subtitleText,
      MaterialToolbar toolbar, TextView footerText,
      Button statusText) {
    this.coordinator = coordinator;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.loadingState = loadingState;
    this.actionRow = actionRow;
    this.errorState = errorState;
    this.emptyState = emptyState;
    this.headerLayout = headerLayout;
    this.refreshProgress = refreshProgress;
    this.container = container;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.loadingProgress = loadingProgress;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.footerText = footerText;
    this.statusText = statusText;
  }

  /**
   * The profession verification form (screen_profession_verification, second constructor): the profession's name
   * (actionRow), the register link (errorState, emptyState), name (headerLayout, refreshProgress) and number
   * (container, recyclerView), submit (retryButton) and its progress, "or" (subtitleText), verify later (statusText).
   */
  public static ScreenBinding bind(View root) {
    // Each findViewById result is inferred to the matching parameter type, so a view of another
    // type throws ClassCastException here. A missing id is not checked and leaves that field null.
    // root must be a ConstraintLayout.
    return new ScreenBinding((ConstraintLayout) root, root.findViewById(nz.co.dravonia.app.R.id.profession_verification_image),
        root.findViewById(nz.co.dravonia.app.R.id.profession_verification_title),
        root.findViewById(nz.co.dravonia.app.R.id.profession_verification_name_layout),
        root.findViewById(nz.co.dravonia.app.R.id.profession_verification_name),
        root.findViewById(nz.co.dravonia.app.R.id.register_link_input_layout), root.findViewById(nz.co.dravonia.app.R.id.register_link_input_text),
        root.findViewById(nz.co.dravonia.app.R.id.register_name_input_layout), root.findViewById(nz.co.dravonia.app.R.id.register_name_input_text),
        root.findViewById(nz.co.dravonia.app.R.id.register_number_input_layout), root.findViewById(nz.co.dravonia.app.R.id.register_number_input_text),
        root.findViewById(nz.co.dravonia.app.R.id.retry_button), root.findViewById(nz.co.dravonia.app.R.id.submit_button_progress),
        root.findViewById(nz.co.dravonia.app.R.id.or_text), root.findViewById(nz.co.dravonia.app.R.id.toolbar),
        root.findViewById(nz.co.dravonia.app.R.id.footer_text), root.findViewById(nz.co.dravonia.app.R.id.status_text));
  }

  // The names the profession form's readers (ProfessionVerificationFragment, its observer) give these views.
  public View getRoot() { return coordinator; }
  /**
   * The cast holds only for a binding built by the second constructor. With the first,
   * refreshProgress is a ProgressBar and this throws ClassCastException.
   */
  public TextInputEditText getRegisterNameInputText() { return (TextInputEditText) refreshProgress; }
  /**
   * Same rule: from the first constructor, recyclerView is a RecyclerView and the cast fails.
   */
  public TextInputEditText getRegisterNumberInputText() { return (TextInputEditText) recyclerView; }
  /**
   * From the first constructor emptyState is an EmptyStateView and this cast fails; bind()
   * supplies register_link_input_text.
   */
  public TextInputEditText getRegisterLinkInputText() { return (TextInputEditText) emptyState; }
  /**
   * No cast, so this works with either constructor; bind() supplies register_name_input_layout.
   */
  public View getRegisterNameInputLayout() { return headerLayout; }
  /**
   * Backed by register_link_input_layout when built by bind().
   */
  public View getRegisterLinkInputLayout() { return errorState; }
  /**
   * Backed by retry_button in bind().
   */
  public Button getSubmitButton() { return retryButton; }
  /**
   * Backed by submit_button_progress in bind().
   */
  public View getSubmitButtonProgress() { return loadingProgress; }
  /**
   * Declared as TextView; bind() passes the status_text Button, which is a TextView subclass.
   */
  public TextView getVerifyLaterButton() { return statusText; }
  /**
   * Backed by or_text in bind().
   */
  public TextView getOrText() { return subtitleText; }
}
