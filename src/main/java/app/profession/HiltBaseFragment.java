/*
 * Lazily builds a Hilt ContextWrapper around the fragment's base context, hands it out from
 * getContext, and clones the layout inflater around a wrapper of the same kind. Both onAttach
 * overloads create the wrapper if it is absent and then call injectOnce. The injected flag limits
 * field assignment to a single pass, even when both overloads run for one attach.
 */
package app.profession;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import videocall.BaseFragment;

import app.inject.FragmentComponentImpl;
import app.inject.SingletonComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.profile.profession.ProfessionFragment;

import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import navigation.Navigator2;

/**
 * Hilt setup for ProfessionFragment: wraps the context and inflater and fills injected fields.
 * injectOnce casts this to ProfessionFragment, so any other subclass throws ClassCastException.
 */
public abstract class HiltBaseFragment extends BaseFragment {
    /**
     * Created once by ensureComponentManager and then kept; onAttach(Activity) checks that it
     * still resolves to the activity being attached.
     */
    public ContextWrapper componentManager;
    /**
     * Set only when the wrapper is first built, so when true, getContext keeps returning that
     * wrapper even after the base context has become null.
     */
    public boolean contextReady;
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Evaluated only on first creation, so a later change in the flag's value is never
            // seen.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, or after detach when the fix is enabled, this returns null instead of
        // building a wrapper around a null context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get the Hilt wrapper, not the plain base
        // context, as their context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    // Fills the fragment's injected fields from the singleton component, only once.
    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast both to the injector interface and, below, to
            // FragmentComponentImpl; a component of any other type throws ClassCastException.
            ProfessionFragment_GeneratedInjector injector = (ProfessionFragment_GeneratedInjector) generatedComponent();
            ProfessionFragment fragment = (ProfessionFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            // Each field is filled from one provider of the singleton component, and every cast
            // fails here if a provider yields an object of a different type.
            fragment.analytics = (FlagHolder) singletonComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) singletonComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) singletonComponent.activityRouterProvider.get();
            fragment.professionHelper = (Navigator2) singletonComponent.navigatorProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper hiltFragment = this.componentManager;
        // A wrapper that resolves to a different activity means the fragment was reattached
        // elsewhere; checkState then throws IllegalStateException with this message.
        if (hiltFragment != null && FragmentComponentManager.findActivity(hiltFragment) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
