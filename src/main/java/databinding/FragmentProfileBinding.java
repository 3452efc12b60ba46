/*
 * Holds direct references to the profile screen's views so callers reach each one as a field
 * instead of looking it up. The class does no inflating, finding or checking of its own, so
 * whoever calls the constructor must already have found every view under rootView. The fields are
 * public and final, fixed for the binding's life, and getRoot hands back the LinearLayout root.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.dravonia.app.ui.widgets.ProfileImageView;

/**
 * View binding of layout fragment_profile (the own-profile screen; ProfileFragment builds it from
 * the views it looks up): a LinearLayout root, the toolbar, the profile fields under
 * pull-to-refresh and the workspace list.
 */
public final class FragmentProfileBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView accountTypeTextView;
    public final NestedScrollView contentScrollView;
    /**
     * Country is held only as its TextInputLayout, with no edit text field. Profession is held
     * three ways: its input layout, its edit text and a separate text view, each a distinct field
     * for the caller to set.
     */
    public final TextInputLayout countryInputLayout;
    public final TextView editProfileTextView;
    public final TextInputEditText emailEditText;
    public final TextInputEditText firstNameEditText;
    public final MaterialButton logoutButton;
    public final TextInputEditText phoneEditText;
    public final TextInputEditText positionEditText;
    public final TextInputLayout professionInputLayout;
    public final TextInputEditText professionEditText;
    public final TextView professionTextView;
    public final TextView profileCompleteTextView;
    public final ProfileImageView profileImageView;
    public final TextView profileNameTextView;
    public final ProgressBar progressBar;
    public final TextView reportProblemTextView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextInputEditText titleEditText;
    public final MaterialToolbar toolbar;
    public final TextInputEditText workplaceEditText;
    public final TextView verificationStatusTextView;
    /**
     * The workspace list; the binding holds no adapter or layout manager for it, so the caller
     * attaches those.
     */
    public final RecyclerView recyclerView;

    /**
     * Assigns each argument to the field of the same name, with no null or type check beyond the
     * parameter types. Seven parameters are TextInputEditText and seven are TextView, so swapping
     * two of them in a call still compiles but binds the wrong views; arguments must follow
     * exactly the declared order.
     */
    public FragmentProfileBinding(LinearLayout rootView, TextView accountTypeTextView, NestedScrollView contentScrollView, TextInputLayout countryInputLayout, TextView editProfileTextView, TextInputEditText emailEditText, TextInputEditText firstNameEditText, MaterialButton logoutButton, TextInputEditText phoneEditText, TextInputEditText positionEditText, TextInputLayout professionInputLayout, TextInputEditText professionEditText, TextView professionTextView, TextView profileCompleteTextView, ProfileImageView profileImageView, TextView profileNameTextView, ProgressBar progressBar, TextView reportProblemTextView, SwipeRefreshLayout swipeRefreshLayout, TextInputEditText titleEditText, MaterialToolbar toolbar, TextInputEditText workplaceEditText, TextView verificationStatusTextView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.accountTypeTextView = accountTypeTextView;
        this.contentScrollView = contentScrollView;
        this.countryInputLayout = countryInputLayout;
        this.editProfileTextView = editProfileTextView;
        this.emailEditText = emailEditText;
        this.firstNameEditText = firstNameEditText;
        this.logoutButton = logoutButton;
        this.phoneEditText = phoneEditText;
        this.positionEditText = positionEditText;
        this.professionInputLayout = professionInputLayout;
        this.professionEditText = professionEditText;
        this.professionTextView = professionTextView;
        this.profileCompleteTextView = profileCompleteTextView;
        this.profileImageView = profileImageView;
        this.profileNameTextView = profileNameTextView;
        this.progressBar = progressBar;
        this.reportProblemTextView = reportProblemTextView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleEditText = titleEditText;
        this.toolbar = toolbar;
        this.workplaceEditText = workplaceEditText;
        this.verificationStatusTextView = verificationStatusTextView;
        this.recyclerView = recyclerView;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's layout
     * type without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
