/*
 * Coroutine body that renders general-settings view states onto the fragment. For each state,
 * invoke gets a fresh copy of this lambda via create, and invokeSuspend sets the image-quality
 * switch from that state. The body never suspends, so invoke runs it to completion and returns
 * Unit.
 */
package app.settings;

import app.consent.state.ViewState;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.ui.profile.settings.general.GeneralSettingsFragment;

import bindings.GeneralSettingsFragmentBinding;

public final class GeneralSettingsStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the state for one run. create sets it on the copy; the instance built by the
     * constructor leaves it null.
     */
    public Object viewState;
    public final GeneralSettingsFragment fragment;

    public GeneralSettingsStateCollector(
            GeneralSettingsFragment generalSettingsFragment,
            Continuation continuation)
    {
        // Arity 2 matches Function2: the value and the continuation.
        super(2, continuation);
        this.fragment = generalSettingsFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation)
    {
        GeneralSettingsStateCollector generalSettingsStateCollector =
                new GeneralSettingsStateCollector(this.fragment, continuation);
        generalSettingsStateCollector.viewState = value;
        return generalSettingsStateCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation)
    {
        GeneralSettingsStateCollector generalSettingsStateCollector =
                (GeneralSettingsStateCollector) create((ViewState) value,
                        (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Called directly with Unit as a successful result, so throwOnFailure below passes.
        generalSettingsStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // Rethrows if the result carries a failure, before any UI is touched.
        kotlin.ResultKt.throwOnFailure(result);
        ViewState viewState = (ViewState) this.viewState;
        // Other ViewState types are ignored and leave the switch unchanged.
        if (viewState instanceof GeneralSettingsViewState) {
            GeneralSettingsFragment generalSettingsFragment = this.fragment;
            // binding must already be set when a state arrives; a null binding or switch
            // throws here.
            GeneralSettingsFragmentBinding binding = generalSettingsFragment.binding;
            binding.toggle.setChecked(
                    ((GeneralSettingsViewState) viewState).isImageQualityHigh);
        }
        return Unit.INSTANCE;
    }
}
