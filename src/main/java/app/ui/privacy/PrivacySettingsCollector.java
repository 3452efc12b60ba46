/*
 * Coroutine lambda that takes a view state and, when it is a PrivacySettingsLoaded, copies its
 * settings map into the PhonePrivacyControlsFragment's binding. create makes a copy with the state
 * stored in result, and invoke runs create, then invokeSuspend. invokeSuspend hides the animation,
 * shows the fourth row, sets three switches from the map and gives each of three rows a
 * PrivacyToggleListener. Other states are ignored, and the lambda finishes with Unit without
 * suspending.
 */
package app.ui.privacy;

import app.ui.binding.SwitchRowsBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.ResultKt;

import app.consent.state.ViewState;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.PrivacyKey;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.profile.settings.privacy.phone.PhonePrivacyControlsFragment;

public final class PrivacySettingsCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create. invokeSuspend reads its input here, not from its own argument.
     */
    public Object result;

    public final PhonePrivacyControlsFragment fragment;

    public PrivacySettingsCollector(PhonePrivacyControlsFragment paramPhonePrivacyControlsFragment, kotlin.coroutines.Continuation paramContinuation) {
        // Arity 2 matches Function2: the state and the continuation.
        super(2, paramContinuation);
        this.fragment = paramPhonePrivacyControlsFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object paramObject, kotlin.coroutines.Continuation paramContinuation) {
        PrivacySettingsCollector privacySettingsCollector = new PrivacySettingsCollector(this.fragment, paramContinuation);
        privacySettingsCollector.result = paramObject;
        return privacySettingsCollector;
    }

    @Override
    public final Object invoke(Object paramViewState, Object paramContinuation) {
        // A fresh instance is made for each call, so each emitted state sits in its own result
        // field.
        return ((PrivacySettingsCollector)create(paramViewState, (kotlin.coroutines.Continuation) paramContinuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        boolean checked;
        Object coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, before any view is touched.
        ResultKt.throwOnFailure(paramObject);
        // The argument is replaced by the stored state; the Unit that invoke passes in carries
        // nothing.
        paramObject = this.result;
        if (paramObject instanceof PrivacySettingsLoaded) {
            PrivacySettingsLoaded privacySettingsLoaded = (PrivacySettingsLoaded)paramObject;
            Map<PrivacyKey, Boolean> map = privacySettingsLoaded.settings;
            PhonePrivacyControlsFragment phonePrivacyControlsFragment = this.fragment;
            LottieAnimationView lottieAnimationView = phonePrivacyControlsFragment.getBinding().animationView;
            // Once data arrives, the loading animation is hidden and the fourth row is shown.
            ViewUtils2.setVisible(lottieAnimationView, false);
            ConstraintLayout constraintLayout = phonePrivacyControlsFragment.getBinding().fourthRow;
            ViewUtils2.setVisible(constraintLayout, true);
            SwitchRowsBinding binding = phonePrivacyControlsFragment.getBinding();
            // A key missing from the map leaves its switch unchecked. For example, a map holding
            // only otherDepartments=true checks just the third switch.
            Boolean bool = map.get(PrivacyKey.myConnections);
            if (bool != null) {
                checked = bool.booleanValue();
            } else {
                checked = false;
            }
            binding.firstSwitch.setChecked(checked);
            binding = phonePrivacyControlsFragment.getBinding();
            bool = map.get(PrivacyKey.myDepartments);
            if (bool != null) {
                checked = bool.booleanValue();
            } else {
                checked = false;
            }
            binding.secondSwitch.setChecked(checked);
            binding = phonePrivacyControlsFragment.getBinding();
            bool = map.get(PrivacyKey.otherDepartments);
            if (bool != null) {
                checked = bool.booleanValue();
            } else {
                checked = false;
            }
            binding.thirdSwitch.setChecked(checked);
            binding = phonePrivacyControlsFragment.getBinding();
            // All three listeners capture this same map, so a toggle saves this snapshot with one
            // key replaced. Indices 0, 1 and 2 select myConnections, myDepartments and
            // otherDepartments.
            PrivacyToggleListener privacyToggleListener3 = new PrivacyToggleListener(map, phonePrivacyControlsFragment, 0);
            binding.firstRow.setOnClickListener(privacyToggleListener3);
            binding = phonePrivacyControlsFragment.getBinding();
            PrivacyToggleListener privacyToggleListener2 = new PrivacyToggleListener(map, phonePrivacyControlsFragment, 1);
            binding.secondRow.setOnClickListener(privacyToggleListener2);
            binding = phonePrivacyControlsFragment.getBinding();
            PrivacyToggleListener privacyToggleListener1 = new PrivacyToggleListener(map, phonePrivacyControlsFragment, 2);
            binding.thirdRow.setOnClickListener(privacyToggleListener1);
        }
        return Unit.INSTANCE;
    }
}
