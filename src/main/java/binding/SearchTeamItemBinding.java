package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.TeamItemBinding;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.widgets.ProfileImageView;

/**
 * Binding of the directory's team row (layout item_search_team), built in place by the app's mapper: the
 * team image, its name, its workspace line and the selection check box. The layout has no variables; the
 * directory adapter fills the views itself.
 */
public final class SearchTeamItemBinding extends TeamItemBinding {
    /** View ids to their slots: 0 is the root, 1 the image, 2 the name, 3 the workspace line, 4 the check box. */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        VIEWS_WITH_IDS = ids;
        ids.put(R.id.team_image, 1);
        ids.put(R.id.team_name, 2);
        ids.put(R.id.team_workspace, 3);
        ids.put(R.id.team_check_box, 4);
    }

    public SearchTeamItemBinding(Object bindingComponent, View root, CheckBox checkBox, TextView descriptionText,
            TextView titleText, ProfileImageView teamImage, ConstraintLayout rootLayout) {
        super(bindingComponent, root, checkBox, descriptionText, teamImage, rootLayout, titleText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
