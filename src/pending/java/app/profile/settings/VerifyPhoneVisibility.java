/*
 * Coroutine block that shows or hides the verifyPhoneNumber row for each Boolean it receives, with
 * the flag inverted.
 */
package app.profile.settings;

import androidx.constraintlayout.widget.ConstraintLayout;

import H5.j_2;

import app.ui.binding.ProfileBinding;

import app.util4.R2_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

public final class VerifyPhoneVisibility extends ub.i_2 implements Function2 {
    public boolean hidden;
    public final SettingsFragment fragment;

    public VerifyPhoneVisibility(SettingsFragment bindToFragment, sb.e_2 continuation) {
        super(2, continuation);
        this.fragment = bindToFragment;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        VerifyPhoneVisibility visibility = new VerifyPhoneVisibility(this.fragment, continuation);
        // The flag is stored on a fresh instance per value, so emissions never share state.
        visibility.hidden = ((Boolean) obj).booleanValue();
        return visibility;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VerifyPhoneVisibility) g(Boolean.valueOf(((Boolean) obj).booleanValue()), (sb.e_2) obj2)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        R2_2.n(obj);
        boolean hidden = this.hidden;
        ProfileBinding viewBinding = this.fragment.binding;
        // A null binding means there is no view to update, so the block stops with an exception
        // instead of continuing.
        if (viewBinding == null) {
            j_2.x("binding");
            throw null;
        }
        ConstraintLayout verifyPhoneNumber = viewBinding.verifyPhoneNumber;
        j_2.k(verifyPhoneNumber, "verifyPhoneNumber");
        // The flag is inverted: hidden true hides the row, and hidden false passes true to
        // setVisible and shows it.
        ViewUtils2.setVisible(verifyPhoneNumber, !hidden);
        return Unit.INSTANCE;
    }
}
