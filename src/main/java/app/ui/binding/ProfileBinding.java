/*
 * Binds the settings layout in one step. bind hands the root to the private constructor, which
 * casts it to NestedScrollView and then fills each of the 26 child fields through find. find
 * throws a NullPointerException carrying the view's resource name when a view is absent.
 * Construction therefore either gives a binding with every field set or fails outright.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.widgets.ProfileImageView;

/**
 * View binding of layout/fragment_settings (SettingsFragment, the main screen's drawer): the user's header (avatar,
 * name, workplace; my_info opens the profile), the rows the fragment and SettingsClickListener bind, the
 * do-not-disturb switch and time, the verify-phone row and its status, the developer options and the version.
 */
public final class ProfileBinding implements ViewBinding {
    public final NestedScrollView root;
    public final LinearLayout myInfo;
    public final ProfileImageView imvProfile;
    public final TextView tvYourName;
    public final TextView tvYourPlace;
    public final TextView clGeneral;
    public final TextView clBlockList;
    public final TextView clSecurity;
    public final TextView clNotification;
    public final LinearLayout clDoNotDisturb;
    public final TextView doNotDisturbLabel;
    public final TextView doNotDisturbTo;
    public final SwitchCompat doNotDisturbSwitch;
    public final TextView addColleagesLabel;
    public final TextView clShareProfile;
    public final LinearLayout clVerifyPhoneNumber;
    public final TextView verifyPhoneStatus;
    public final TextView clContactUs;
    public final TextView clTerms;
    public final TextView clPrivacyPolicy;
    public final TextView clUpdateApp;
    public final LinearLayout developerOptionsContent;
    public final TextView clNotificationLog;
    public final TextView clSignalrLog;
    public final TextView exportLogToDownloads;
    public final TextView clLogOut;
    public final TextView tvVersion;

    private ProfileBinding(View root) {
        // The cast runs before any lookup. A root of another type fails with ClassCastException
        // before any missing view is reported.
        this.root = (NestedScrollView) root;
        // Lookups run in field order, and the first absent view stops construction without looking
        // up the rest. The type of each result comes from the field it is assigned to. An id whose
        // view has a different class, for example a plain TextView where SwitchCompat is expected,
        // fails with ClassCastException at that assignment.
        this.myInfo = find(root, R.id.my_info);
        this.imvProfile = find(root, R.id.imv_profile);
        this.tvYourName = find(root, R.id.tv_your_name);
        this.tvYourPlace = find(root, R.id.tv_your_place);
        this.clGeneral = find(root, R.id.cl_general);
        this.clBlockList = find(root, R.id.cl_block_list);
        this.clSecurity = find(root, R.id.cl_security);
        this.clNotification = find(root, R.id.cl_notification);
        this.clDoNotDisturb = find(root, R.id.cl_do_not_disturb);
        this.doNotDisturbLabel = find(root, R.id.do_not_disturb_label);
        this.doNotDisturbTo = find(root, R.id.do_not_disturb_to);
        // The switch is typed as SwitchCompat, so the layout must use that class or a subclass of
        // it for this id, or the assignment throws.
        this.doNotDisturbSwitch = find(root, R.id.do_not_disturb_switch);
        this.addColleagesLabel = find(root, R.id.add_colleages_label);
        this.clShareProfile = find(root, R.id.cl_share_profile);
        this.clVerifyPhoneNumber = find(root, R.id.cl_verify_phone_number);
        this.verifyPhoneStatus = find(root, R.id.verify_phone_status);
        this.clContactUs = find(root, R.id.cl_contact_us);
        this.clTerms = find(root, R.id.cl_terms);
        this.clPrivacyPolicy = find(root, R.id.cl_privacy_policy);
        this.clUpdateApp = find(root, R.id.cl_update_app);
        this.developerOptionsContent = find(root, R.id.developer_options_content);
        this.clNotificationLog = find(root, R.id.cl_notification_log);
        this.clSignalrLog = find(root, R.id.cl_signalr_log);
        this.exportLogToDownloads = find(root, R.id.export_log_to_downloads);
        this.clLogOut = find(root, R.id.cl_log_out);
        this.tvVersion = find(root, R.id.tv_version);
    }

    /** Binds the inflated fragment_settings layout; a view it lacks fails with its name. */
    public static ProfileBinding bind(View root) {
        // There is no inflate method; the caller inflates the layout and passes its root here.
        return new ProfileBinding(root);
    }

    /**
     * This generic helper is shared by every lookup. T is taken from the target field, and the
     * result is returned unchanged once it is known to be non-null.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName reports the id as package:type/name, so the message names the exact
            // layout view that is gone. It throws NotFoundException instead if the id itself is
            // unknown.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public View getRoot() {
        // The declared return type is View even though the field is a NestedScrollView. Callers
        // that need scroll methods should read root directly.
        return this.root;
    }
}
