/*
 * Coroutine block that shows or hides the settings screen's updateAvailable row for each Boolean
 * it receives.
 */
package app.profile.settings;

import androidx.constraintlayout.widget.ConstraintLayout;

import H5.j_2;

import app.ui.binding.ProfileBinding;

import app.util4.R2_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

public final class UpdateAvailableVisibility extends ub.i_2 implements Function2 {
    public boolean updateAvailable;
    public final SettingsFragment fragment;

    public UpdateAvailableVisibility(SettingsFragment bindToFragment, sb.e_2 continuation) {
        super(2, continuation);
        this.fragment = bindToFragment;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        // Each value gets a fresh instance bound to the same fragment, so the flag is never shared
        // between calls.
        UpdateAvailableVisibility visibility = new UpdateAvailableVisibility(this.fragment, continuation);
        visibility.updateAvailable = ((Boolean) obj).booleanValue();
        return visibility;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Boolean is unboxed and boxed again before g, so a non-Boolean argument fails with
        // ClassCastException.
        return ((UpdateAvailableVisibility) g(Boolean.valueOf(((Boolean) obj).booleanValue()), (sb.e_2) obj2)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        R2_2.n(obj);
        boolean available = this.updateAvailable;
        ProfileBinding viewBinding = this.fragment.binding;
        // A null binding, as before the view exists, ends with an exception instead of touching
        // views. throw null raises NullPointerException if j_2.x returns.
        if (viewBinding == null) {
            j_2.x("binding");
            throw null;
        }
        ConstraintLayout updateAvailable = viewBinding.updateAvailable;
        j_2.k(updateAvailable, "updateAvailable");
        // true shows the row and false hides it.
        ViewUtils2.setVisible(updateAvailable, available);
        return Unit.INSTANCE;
    }
}
