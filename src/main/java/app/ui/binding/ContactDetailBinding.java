package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import nz.co.dravonia.app.R;

/**
 * Data binding of layout contact_detail (ContactConversationFragment): the toolbar and the list of
 * the contact's workspaces. The layout declares no variables, so a binding pass only clears the
 * dirty flags.
 */
public class ContactDetailBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final RecyclerView contactList;
    public long dirtyFlags;

    public ContactDetailBinding(View root) {
        super(null, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.contactList = root.findViewById(R.id.contact_list);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout has no variables, so nothing is set.
        return false;
    }
}
