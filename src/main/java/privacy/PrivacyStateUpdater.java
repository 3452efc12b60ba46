/*
 * Renders privacy view states into the PrivacyFragment's settings binding as a two-argument
 * suspend lambda. invoke stores the incoming ViewState through create and runs invokeSuspend once.
 * States of any other ViewState type are ignored. For a PrivacyViewState it sets the toggle from
 * the settings map, installs a click listener bound to that state, and writes a pluralised
 * blocked-user subtitle.
 */
package privacy;

import app.ui.binding.SettingsBinding;

import android.content.res.Resources;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.ResultKt;

import app.consent.state.ViewState;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.infrastructure.models.PrivacyKey;
import nz.co.dravonia.app.ui.profile.settings.privacy.PrivacyFragment;


import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class PrivacyStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrivacyFragment fragment;
    public Object value;

    public PrivacyStateUpdater(PrivacyFragment privacyFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = privacyFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PrivacyStateUpdater privacyStateUpdater = new PrivacyStateUpdater(this.fragment, completion);
        privacyStateUpdater.value = obj;
        return privacyStateUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ViewState viewState = (ViewState) this.value;
        if (viewState instanceof PrivacyViewState) {
            PrivacyFragment privacyFragment = this.fragment;
            SettingsBinding settingsBinding = privacyFragment.binding;
            // binding is read fresh before each use; if it is still null, an
            // UninitializedPropertyAccessException naming binding is thrown and the rest of the
            // update is skipped.
            if (settingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SwitchCompat switchMaterial = (SwitchMaterial) settingsBinding.toggleSwitch;
            PrivacyViewState privacyViewState = (PrivacyViewState) viewState;
            Boolean bool = (Boolean) privacyViewState.settings.get(PrivacyKey.network);
            // A missing network entry counts as off: a map without PrivacyKey.network leaves the
            // switch unchecked, while a stored true checks it.
            switchMaterial.setChecked(bool != null ? bool.booleanValue() : false);
            SettingsBinding settingsBinding2 = privacyFragment.binding;
            if (settingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A new listener is attached for every state so it carries the latest PrivacyViewState
            // rather than an earlier one.
            settingsBinding2.contentLayout.setOnClickListener(new NetworkToggleClickListener(privacyFragment, privacyViewState));
            SettingsBinding settingsBinding3 = privacyFragment.binding;
            if (settingsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Resources resources = privacyFragment.getResources();
            int i = privacyViewState.numBlockedUsers;
            // The count both chooses the plural form and fills its format argument; for 3 blocked
            // users the locale's form for 3 is picked and 3 is inserted.
            settingsBinding3.subtitleText.setText(resources.getQuantityString(2131886086, i, new Integer(i)));
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PrivacyStateUpdater privacyStateUpdater = (PrivacyStateUpdater) create((ViewState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        privacyStateUpdater.invokeSuspend(unit);
        return unit;
    }
}
