/*
 * Base for the confirm email fragment that sets up dependency injection when the fragment
 * attaches. The first attach builds a component-aware context wrapper once and then runs injection
 * once, guarded by a flag so later attaches do not inject again. getContext and the layout
 * inflater both expose the wrapped context, so lookups and inflated views made through the
 * fragment see the component.
 */
package ralnorel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import app.profile.email.ConfirmEmailFragment;

import app.inject.AppScope;
import app.inject.FragmentComponentImpl;
import app.inject.NotificationReceiverComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import navigation.Navigator2;

import nz.co.dravonia.app.clean.presentation.workspace.RalnoRelConfirmEmailFragment;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

/**
 * Injects the RalnoRelConfirmEmailFragment fields from the singleton component and wraps the
 * fragment's context in an l_2.
 */
public abstract class HiltFragmentBase extends ConfirmEmailFragment {
    /**
     * Built on the first attach and reused afterwards; null until then.
     */
    public ContextWrapper componentManager9;
    /**
     * Whether the get-context fix is disabled for this context. When true, getContext keeps
     * returning the wrapper even after the fragment's own context is gone.
     */
    public boolean contextChecked;
    /**
     * Guards injectOnce so the field assignments run at most once per instance.
     */
    public boolean injectDone = false;

    @Override
    public final void injectOnce() {
        if (this.injectDone) {
            return;
        }
        // The flag is set before injecting, so an exception during injection still prevents a
        // second attempt.
        this.injectDone = true;
        AppScope appScopeC = (AppScope) generatedComponent();
        // The cast requires that this instance be a RalnoRelConfirmEmailFragment; any other
        // subclass fails with ClassCastException.
        RalnoRelConfirmEmailFragment ralnoRelConfirmEmailFragment = (RalnoRelConfirmEmailFragment) this;
        NotificationReceiverComponent notificationReceiverComponent = ((FragmentComponentImpl) appScopeC).singletonComponent;
        ralnoRelConfirmEmailFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
        ralnoRelConfirmEmailFragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
        ralnoRelConfirmEmailFragment.appVersionWarningRepository = (AppVersionWarningRepository) notificationReceiverComponent.activityRouterProvider.get();
        ralnoRelConfirmEmailFragment.helper = (Navigator2) notificationReceiverComponent.navigatorProvider.get();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while detached unless the fix is disabled. In that case the wrapper already
        // exists, because the flag is only set alongside it, and that wrapper is returned.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureComponentManager3();
        return this.componentManager9;
    }

    public final void ensureComponentManager3() {
        if (this.componentManager9 == null) {
            // Both the wrapper and the flag come from the context at first creation; later calls
            // reuse them unchanged.
            this.componentManager9 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager3();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters from this fragment carry the wrapped context, so views they inflate are
        // created under it.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper l_2Var = this.componentManager9;
        // Re-attaching is allowed only to the activity the wrapper was built for. A different
        // activity fails this check with IllegalStateException.
        Preconditions.checkState(l_2Var == null || FragmentComponentManager.findActivity(l_2Var) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager3();
        injectOnce();
    }
}
