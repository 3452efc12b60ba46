/*
 * Holds the views of a screen under a RelativeLayout root, built in one of two ways. bind() looks
 * up twenty-two views by id under an existing root, one of them only checked and not kept, and
 * fills the first constructor; inflate() inflates fragment_patient_file, looks up twenty-one views
 * through find() and fills the second constructor, whose views land in the same fields as
 * different types. Several fields are therefore typed as View or ViewGroup, and the concrete class
 * a field holds depends on which factory built the binding. Both factories throw
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.dravonia.app.ui.widgets.ProfileImageView;

import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;

public final class ProfileDetailsBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Typed View because bind() stores an ImageView here and inflate() a NestedScrollView.
     */
    @NonNull
    public final View avatarImage;

    /**
     * ConstraintLayout from bind(), TableRow from inflate(); code needing either type must cast.
     */
    @NonNull
    public final ViewGroup headerLayout;

    /**
     * Same split as headerLayout: ConstraintLayout from bind(), TableRow from inflate().
     */
    @NonNull
    public final ViewGroup contentLayout;

    @NonNull
    public final TextView nameText;

    /**
     * A ProfileImageView from bind(), a TableRow from inflate().
     */
    @NonNull
    public final View profileImage;

    /**
     * ConstraintLayout or TableRow depending on the factory.
     */
    @NonNull
    public final ViewGroup statsLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView emailText;

    /**
     * A LinearLayout from both factories: bind() finds it by its own id, inflate() passes the view
     * with id content.
     */
    @NonNull
    public final LinearLayout actionsLayout;

    /**
     * A ProgressBar from bind(), a TableRow from inflate().
     */
    @NonNull
    public final View spinner;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView addressText;

    /**
     * ConstraintLayout from bind(), TableRow from inflate().
     */
    @NonNull
    public final ViewGroup cardLayout;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final TextView bioText;

    @NonNull
    public final TextView websiteText;

    @NonNull
    public final TextView joinedText;

    @NonNull
    public final TextView locationText;

    /**
     * A TextView from bind(); from inflate() it is the viewFileButton Button, which is a TextView
     * subclass.
     */
    @NonNull
    public final TextView lastSeenText;

    /**
     * ConstraintLayout from bind(), RecyclerView from inflate().
     */
    @NonNull
    public final ViewGroup footerLayout;


    /** The root view of the layout. */
    @NonNull
    public RelativeLayout getRoot() {
        // The same object bind() received or inflate() created, already cast to RelativeLayout by
        // the factory.
        return rootView;
    }

    /**
     * The patient file's "modified by" list: footerLayout as the second constructor fills it (a
     * RecyclerView). A binding from bind() holds a ConstraintLayout there, and this throws
     * ClassCastException.
     */
    @NonNull
    public RecyclerView getRecyclerView() {
        return (RecyclerView) footerLayout;
    }

    /**
     * First constructor, used by bind(); its parameters follow field order and carry the concrete
     * types that bind() looks up.
     */
    public ProfileDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout, @NonNull TextView nameText,
      @NonNull ProfileImageView profileImage, @NonNull ConstraintLayout statsLayout, @NonNull ProgressBar loadingBar,
      @NonNull TextView emailText, @NonNull LinearLayout actionsLayout, @NonNull ProgressBar spinner,
      @NonNull TextView phoneText, @NonNull TextView addressText, @NonNull ConstraintLayout cardLayout,
      @NonNull TextView ageText, @NonNull TextView genderText, @NonNull TextView bioText, @NonNull TextView websiteText,
      @NonNull TextView joinedText, @NonNull TextView locationText, @NonNull TextView lastSeenText,
      @NonNull ConstraintLayout footerLayout) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.profileImage = profileImage;
        this.statsLayout = statsLayout;
        this.loadingBar = loadingBar;
        this.emailText = emailText;
        this.actionsLayout = actionsLayout;
        this.spinner = spinner;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.cardLayout = cardLayout;
        this.ageText = ageText;
        this.genderText = genderText;
        this.bioText = bioText;
        this.websiteText = websiteText;
        this.joinedText = joinedText;
        this.locationText = locationText;
        this.lastSeenText = lastSeenText;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static ProfileDetailsBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a lookup fails it still holds that first
        // missing view's id as control falls to the throw. Example: if the first two views are
        // found and contentLayout is not, id still equals the third id when the message is built.
        int id = 2131362174;
        // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
        // itself; if the view exists but has another class, the cast throws ClassCastException
        // rather than NullPointerException.
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // Each check nests the next lookup, so any null skips every later lookup and falls through
        // to the error below.
        if (avatarImage != null) {
            id = 2131362670;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
                id = 2131363208;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = 2131363210;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        id = 2131363223;
                        ProfileImageView profileImage = (ProfileImageView) ViewBindings.findChildViewById(rootView, id);
                        if (profileImage != null) {
                            id = 2131363226;
                            ConstraintLayout statsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (statsLayout != null) {
                                id = 2131363238;
                                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                if (loadingBar != null) {
                                    id = 2131363427;
                                    TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (emailText != null) {
                                        id = 2131363429;
                                        LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (actionsLayout != null) {
                                            id = 2131363431;
                                            ProgressBar spinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                            if (spinner != null) {
                                                id = 2131363432;
                                                TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (phoneText != null) {
                                                    id = 2131363622;
                                                    TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (addressText != null) {
                                                        id = 2131363705;
                                                        ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (cardLayout != null) {
                                                            id = 2131363706;
                                                            TextView ageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (ageText != null) {
                                                                id = 2131363707;
                                                                TextView genderText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (genderText != null) {
                                                                    id = 2131363732;
                                                                    TextView bioText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (bioText != null) {
                                                                        // Required to be present, but not kept.
                                                                        id = 2131363733;
                                                                        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (labelText != null) {
                                                                            id = 2131363737;
                                                                            TextView websiteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (websiteText != null) {
                                                                                id = 2131363738;
                                                                                TextView joinedText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (joinedText != null) {
                                                                                    id = 2131363739;
                                                                                    TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (locationText != null) {
                                                                                        id = 2131363740;
                                                                                        TextView lastSeenText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (lastSeenText != null) {
                                                                                            id = 2131363853;
                                                                                            // Last of the twenty-two lookups; only when all of
                                                                                            // them are non-null does the method return.
                                                                                            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (footerLayout != null) {
                                                                                                // rootView is cast to RelativeLayout only here,
                                                                                                // after every child was found, so a root of another
                                                                                                // type fails at this point with ClassCastException.
                                                                                                return new ProfileDetailsBinding((RelativeLayout) rootView, avatarImage, headerLayout,
                                                                                                  contentLayout, nameText, profileImage, statsLayout, loadingBar, emailText,
                                                                                                  actionsLayout, spinner, phoneText, addressText, cardLayout,
                                                                                                  ageText, genderText, bioText, websiteText, joinedText,
                                                                                                  locationText, lastSeenText, footerLayout);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the id into its
        // package:type/entry name for the message, and throws Resources.NotFoundException if the
        // id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as NullPointerException, the same type find() throws on the
        // inflate() path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Second constructor, used by inflate(); each parameter is stored in the same-named field, but
     * the parameter positions differ from the first constructor, so callers must follow this order
     * exactly.
     */
    public ProfileDetailsBinding(@NonNull RelativeLayout rootView, @NonNull NestedScrollView avatarImage,
      @NonNull LinearLayout actionsLayout, @NonNull TableRow headerLayout, @NonNull TextView nameText,
      @NonNull TableRow contentLayout, @NonNull TextView emailText, @NonNull TextView phoneText,
      @NonNull TextView addressText, @NonNull TableRow statsLayout, @NonNull TextView ageText,
      @NonNull TableRow cardLayout, @NonNull TextView genderText, @NonNull RecyclerView footerLayout,
      @NonNull TextView bioText, @NonNull Button lastSeenText, @NonNull TextView websiteText,
      @NonNull TextView joinedText, @NonNull TableRow profileImage, @NonNull ProgressBar loadingBar,
      @NonNull TableRow spinner, @NonNull TextView locationText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.actionsLayout = actionsLayout;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.statsLayout = statsLayout;
        this.ageText = ageText;
        this.cardLayout = cardLayout;
        this.genderText = genderText;
        this.footerLayout = footerLayout;
        this.bioText = bioText;
        this.lastSeenText = lastSeenText;
        this.websiteText = websiteText;
        this.joinedText = joinedText;
        this.profileImage = profileImage;
        this.loadingBar = loadingBar;
        this.spinner = spinner;
        this.locationText = locationText;
    }

    /** Inflates the patient file screen (fragment_patient_file) into the patient-file variant. */
    @NonNull
    public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so no parent layout params apply and the
        // caller must add the returned root to a container. The root is cast to RelativeLayout as
        // the first argument below, before any lookup, whereas bind() casts it last.
        View root = inflater.inflate(R.layout.fragment_patient_file, null, false);
        // Arguments are evaluated left to right, so the first missing id in this list is the one
        // reported. They bind by position: container to avatarImage, content to actionsLayout,
        // dateOfBirthTableRow to headerLayout, dateOfBirth to nameText, familyNameTableRow to
        // contentLayout, familyName to emailText, fileDescription to phoneText, fileName to
        // addressText, firstNameTableRow to statsLayout, firstName to ageText, genderTableRow to
        // cardLayout, gender to genderText, recyclerView to footerLayout, noPatientDetails to
        // bioText, viewFileButton to lastSeenText, modifiedByTitle to websiteText, patientId to
        // joinedText, patientIdTableRow to profileImage, progressBar to loadingBar, sizeTableRow
        // to spinner, fileSize to locationText.
        return new ProfileDetailsBinding((RelativeLayout) root,
            (NestedScrollView) find(root, R.id.container), (LinearLayout) find(root, R.id.content),
            (TableRow) find(root, R.id.dateOfBirthTableRow), (TextView) find(root, R.id.dateOfBirth),
            (TableRow) find(root, R.id.familyNameTableRow), (TextView) find(root, R.id.familyName),
            (TextView) find(root, R.id.fileDescription), (TextView) find(root, R.id.fileName),
            (TableRow) find(root, R.id.firstNameTableRow), (TextView) find(root, R.id.firstName),
            (TableRow) find(root, R.id.genderTableRow), (TextView) find(root, R.id.gender),
            (RecyclerView) find(root, R.id.recyclerView), (TextView) find(root, R.id.noPatientDetails),
            (Button) find(root, R.id.viewFileButton), (TextView) find(root, R.id.modifiedByTitle),
            (TextView) find(root, R.id.patientId), (TableRow) find(root, R.id.patientIdTableRow),
            (ProgressBar) find(root, R.id.progressBar), (TableRow) find(root, R.id.sizeTableRow),
            (TextView) find(root, R.id.fileSize));
    }

    /**
     * Returns the view with the given id under root, or throws NullPointerException with the same
     * message format bind() uses.
     */
    private static View find(View root, int id) {
        // Same search as bind(): descendants of root only, never root itself.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName runs only on this failure path, so a successful lookup never touches
            // the resources.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
