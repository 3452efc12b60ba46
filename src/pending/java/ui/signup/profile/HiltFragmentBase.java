package ui.signup.profile;

import support.LazyKt;

import videocall.BaseFragment;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.inject.ViewModelFactory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.ui.welcome.signup.profilecreate.ProfileCreateFragment;

import repository.AccountRepository;
import repository.LoginStatusRepository;

/**
 * Hilt base that wraps the fragment context and injects fields once per instance. inject casts
 * this to ProfileCreateFragment, so any other subclass fails with ClassCastException.
 */
public abstract class HiltFragmentBase extends BaseFragment {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextReady;

    @Override
    public final Context getContext() {
        // Before attach, and with the flag unset, this reports no context as a plain fragment
        // would. Otherwise it hands out the component-aware wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureComponentManager();
            return componentContext;
        }
    }

    /**
     * The wrapper is built once, and later calls keep the first one.
     */
    public final void ensureComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            contextReady = LazyKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        boolean sameActivity;
        // A wrapper built for another activity means the fragment was retained across activities,
        // which the check below rejects.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        LazyKt.checkState(sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper so views inflated for this fragment resolve
        // against its component.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // Both onAttach overloads call this, so the flag keeps injection to a single run.
        if (injected) {
            return;
        }
        injected = true;
        ProfileCreateFragmentInjector injector = (ProfileCreateFragmentInjector) generatedComponent();
        ProfileCreateFragment fragment = (ProfileCreateFragment) this;
        AppScope appScope = (AppScope) injector;
        NotificationReceiverComponent component = appScope.component;
        fragment.appUtils = (AppUtils) component.appUtilsProvider.get();
        fragment.loginStatusRepository = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
        fragment.accountRepository = (AccountRepository) component.accountRepositoryProvider.get();
        fragment.viewModelFactory = (ViewModelFactory) appScope.provider12.get();
    }
}
