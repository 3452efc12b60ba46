/*
 * Sets up Hilt injection for EmailConfirmFragment. On attach it creates a component context
 * wrapper once and then injects the fragment's fields once from the generated component.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so code in this fragment sees the
 * component context. componentContext and injected act as once-only guards, so repeat attach calls
 * reuse the first wrapper and skip injection.
 */
package signup.verification;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import videocall.BaseFragment;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.inject.ScopedHolderB;
import app.repository2.ActivityRouter;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import navigation.Navigator2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.welcome.signup.emailconfirm.EmailConfirmFragment;

public abstract class EmailConfirmFragmentBase extends BaseFragment {

    public android.content.ContextWrapper componentContext;
    public boolean contextFixDisabled;

    public final void generateComponent() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the wrapper, and decides what getContext does
            // after the host context is gone.
            this.contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean injected = false;

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            Object generatedComponent = generatedComponent();
            // Because of this cast, the base works only when the runtime object is an
            // EmailConfirmFragment; any other subclass fails with ClassCastException.
            EmailConfirmFragment emailConfirmFragment = (EmailConfirmFragment) this;
            AppScope appScope = (AppScope) generatedComponent;
            NotificationReceiverComponent notificationReceiverComponent = appScope.component;
            emailConfirmFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
            emailConfirmFragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
            emailConfirmFragment.appVersionWarningRepository = (AppVersionWarningRepository) notificationReceiverComponent.activityRouterProvider.get();
            emailConfirmFragment.viewModelFactory = (ScopedHolderB) appScope.provider9.get();
            emailConfirmFragment.navigator = (Navigator2) notificationReceiverComponent.navigatorProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context and the fix enabled, this returns null. With the fix disabled, a
        // wrapper created earlier is returned even after detaching.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        generateComponent();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts the
        // fragment, so both overrides may run; the guards make the second pass do nothing.
        super.onAttach(context);
        generateComponent();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper current = this.componentContext;
        // A second attach is allowed only if the existing wrapper resolves to the same activity;
        // otherwise checkState throws with the message given.
        dagger.hilt.internal.Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        generateComponent();
        inject();
    }
}
