/*
 * Ties layout contact_detail's views to typed fields and runs the data binding cycle with a single
 * dirty flag. The constructor finds every view by id, tags the root with this binding and marks
 * the binding dirty. When the framework later runs executeBindings, there is nothing to write, so
 * it only clears the flag. hasPendingBindings reports that flag, and every method that reads or
 * writes it does so while holding a lock on this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import nz.co.dravonia.app.R;

/**
 * Data binding of layout contact_detail (ContactConversationFragment): the toolbar, the list of
 * the contact's workspaces, and the views ContactDetailUpdate binds each state to. The contact's
 * photo (a ProfileImageView, not in the build yet) is put into profileHeaderContainer by the
 * screen. The layout declares no variables, so a binding pass only clears the dirty flags.
 */
public class ContactDetailBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final RecyclerView contactList;
    public final ProgressBar lottieProgressBar;
    public final NestedScrollView nestedScrollView;
    public final FrameLayout profileHeaderContainer;
    public final TextView doNotDisturbContent;
    public final TextView onCallContent;
    public final TextView name;
    public final ImageView nameVerificationBadge;
    public final TextView firstName;
    public final TextView legalFullName;
    public final TextView professionTitle;
    public final TextView companyName;
    public final LinearLayout connectionMessageLayout;
    public final ProgressBar connectionViewLoading;
    public final Button connectionButton;
    public final Button connectedButton;
    public final View connectionSpacer;
    public final Button sendMessageView;
    public final TextView description;
    public final LinearLayout professionLayout;
    public final TextView professionName;
    public final ImageView professionIcon;
    public final LinearLayout contactInfoLayout;
    public final LinearLayout phoneNumberLayout;
    public final TextView phoneNumberText;
    public final LinearLayout emailLayout;
    public final TextView emailText;
    public final LinearLayout companiesRecycler;
    public final TextView noWorkspacesText;
    public final LinearLayout blockView;
    public final Button blockButton;
    public final ProgressBar blockViewLoading;
    /**
     * One bit is enough here: 1 means a binding pass is due and 0 means none is. Only
     * invalidateAll sets it and only executeBindings clears it.
     */
    public long dirtyFlags;

    public ContactDetailBinding(View root) {
        // No binding component and a local field count of zero are passed, since no observable
        // fields are tracked; this matches onFieldChange never reporting a change.
        super(null, root, 0);
        // Each lookup calls findViewById on root, so a view with that id anywhere below root is
        // found, and an id the layout lacks leaves that field null. The fields are final and are
        // assigned only in this constructor.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.contactList = root.findViewById(R.id.contact_list);
        this.lottieProgressBar = root.findViewById(R.id.lottie_progress_bar);
        this.nestedScrollView = root.findViewById(R.id.nested_scroll_view);
        this.profileHeaderContainer = root.findViewById(R.id.profile_header_container);
        this.doNotDisturbContent = root.findViewById(R.id.do_not_disturb_content);
        this.onCallContent = root.findViewById(R.id.on_call_content);
        this.name = root.findViewById(R.id.name);
        this.nameVerificationBadge = root.findViewById(R.id.name_verification_badge);
        this.firstName = root.findViewById(R.id.first_name);
        this.legalFullName = root.findViewById(R.id.legal_full_name);
        this.professionTitle = root.findViewById(R.id.profession_title);
        this.companyName = root.findViewById(R.id.company_name);
        this.connectionMessageLayout = root.findViewById(R.id.connection_message_layout);
        this.connectionViewLoading = root.findViewById(R.id.connection_view_loading);
        this.connectionButton = root.findViewById(R.id.connection_button);
        this.connectedButton = root.findViewById(R.id.connected_button);
        this.connectionSpacer = root.findViewById(R.id.connection_spacer);
        this.sendMessageView = root.findViewById(R.id.send_message_view);
        this.description = root.findViewById(R.id.description);
        this.professionLayout = root.findViewById(R.id.profession_layout);
        this.professionName = root.findViewById(R.id.profession_name);
        this.professionIcon = root.findViewById(R.id.profession_icon);
        this.contactInfoLayout = root.findViewById(R.id.contact_info_layout);
        this.phoneNumberLayout = root.findViewById(R.id.phone_number_layout);
        this.phoneNumberText = root.findViewById(R.id.phone_number_text);
        this.emailLayout = root.findViewById(R.id.email_layout);
        this.emailText = root.findViewById(R.id.email_text);
        this.companiesRecycler = root.findViewById(R.id.companies_recycler);
        this.noWorkspacesText = root.findViewById(R.id.no_workspaces_text);
        this.blockView = root.findViewById(R.id.block_view);
        this.blockButton = root.findViewById(R.id.block_button);
        this.blockViewLoading = root.findViewById(R.id.block_view_loading);
        // setRootTag records this binding on root, so data binding can find the binding again from
        // the view.
        setRootTag(root);
        // Starting dirty means the first pending-bindings pass runs executeBindings once, which
        // resets dirtyFlags to 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because the layout binds no expressions. Afterwards
        // hasPendingBindings is false, and later passes do nothing until invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction dirtyFlags is 1, so this returns true; after
            // executeBindings it is 0, so this returns false.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The flag is set before requestRebind asks for a pass, so it is already 1 when
        // executeBindings is reached.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to act on, so false tells the framework
        // that nothing needs rebinding.
        return false;
    }

    /**
     * Returning false reports that this binding did not take the variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout has no variables, so nothing is set.
        return false;
    }
}
