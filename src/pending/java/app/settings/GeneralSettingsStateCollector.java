package app.settings;

import app.consent.state.ViewState;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.ui.profile.settings.general.GeneralSettingsFragment;

import viewbinding.FlowHolder;

/**
 * Applies each emitted ViewState to the general settings screen. Only GeneralSettingsViewState has
 * any effect; other state types are ignored.
 */
public final class GeneralSettingsStateCollector extends ub.i_2 implements Function2 {
    public Object viewState;
    public final GeneralSettingsFragment fragment;

    public GeneralSettingsStateCollector(
            GeneralSettingsFragment generalSettingsFragment,
            sb.e_2 continuation)
    {
        super(2, continuation);
        this.fragment = generalSettingsFragment;
    }

    @Override
    public final sb.e_2 g(Object value, sb.e_2 continuation)
    {
        GeneralSettingsStateCollector generalSettingsStateCollector =
                new GeneralSettingsStateCollector(this.fragment, continuation);
        // The state is stored on the new copy, and j reads it from there.
        generalSettingsStateCollector.viewState = value;
        return generalSettingsStateCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation)
    {
        GeneralSettingsStateCollector generalSettingsStateCollector =
                (GeneralSettingsStateCollector) g((ViewState) value,
                        (sb.e_2) continuation);
        Unit unit = Unit.a;
        // Whatever j returns is dropped, so invoke always yields Unit.
        generalSettingsStateCollector.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result)
    {
        app.util4.R2_2.n(result);
        ViewState viewState = (ViewState) this.viewState;
        if (viewState instanceof GeneralSettingsViewState) {
            GeneralSettingsFragment generalSettingsFragment = this.fragment;
            // binding must already be set when a state arrives; a null binding or switchView
            // throws here.
            FlowHolder flowHolder = generalSettingsFragment.binding;
            ((SwitchMaterial) flowHolder.switchView).setChecked(
                    ((GeneralSettingsViewState) viewState).isImageQualityHigh);
        }
        return Unit.a;
    }
}
