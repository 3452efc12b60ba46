/*
 * Concrete form binding over EditFormBinding that receives its 17 views from the caller instead of
 * finding them under a root view. It observes nothing and sets no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nz.co.dravonia.app.ui.widgets.DrawShadowFrameLayout;

/**
 * Form binding with no variables. Its only state is one pending bit, set by invalidateAll() and cleared by
 * c().
 */
public final class SettingsFormBinding extends EditFormBinding {

    /**
     * 21 entries that map view ids to slots 1 to 21.
     */
    public static final SparseIntArray VIEWS_BY_ID;
    /**
     * Starts at 0 and the constructor never calls invalidateAll(), so f() reports nothing pending until invalidateAll()
     * runs.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_BY_ID = sparseIntArray;
        sparseIntArray.put(2131362237, 1);
        sparseIntArray.put(2131363274, 2);
        sparseIntArray.put(2131361920, 3);
        sparseIntArray.put(2131363391, 4);
        sparseIntArray.put(2131363470, 5);
        sparseIntArray.put(2131362624, 6);
        sparseIntArray.put(2131362623, 7);
        sparseIntArray.put(2131362622, 8);
        sparseIntArray.put(2131363063, 9);
        sparseIntArray.put(2131363065, 10);
        sparseIntArray.put(2131363068, 11);
        sparseIntArray.put(2131363067, 12);
        sparseIntArray.put(2131363073, 13);
        sparseIntArray.put(2131363074, 14);
        sparseIntArray.put(2131362520, 15);
        sparseIntArray.put(2131362551, 16);
        sparseIntArray.put(2131362301, 17);
        sparseIntArray.put(2131362604, 18);
        sparseIntArray.put(2131363064, 19);
        sparseIntArray.put(2131362270, 20);
        sparseIntArray.put(2131363238, 21);
    }

    public SettingsFormBinding(Object component, View root, ImageView iconView,
                               LinearLayout contentLayout, Button submitButton, TextInputEditText firstInput,
                               TextInputEditText secondInput, TextInputEditText thirdInput,
                               TextInputEditText fourthInput, TextInputEditText fifthInput,
                               TextInputLayout inputLayout, LinearLayout buttonRow, TextView errorText,
                               TextInputEditText extraInput, ImageView logoImage, ProgressBar spinner,
                               ProgressBar progress, DrawShadowFrameLayout shadowFrame, ComposeView composeView) {
        // Forwards all 19 arguments unchanged. It neither maps views nor sets the root tag, so the
        // caller supplies every view already found.
        super(component, root, iconView, contentLayout, submitButton, firstInput, secondInput, thirdInput,
                fourthInput, fifthInput, inputLayout, buttonRow, errorText, extraInput, logoImage, spinner,
                progress, shadowFrame, composeView);
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        // DEFAULT_FLAG gives the base no observed slots, so there is never a change to report.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // A pass writes no view; it only clears the bit.
            mDirtyFlags=0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The only method in this class that sets the bit.
            mDirtyFlags=1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object o) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
