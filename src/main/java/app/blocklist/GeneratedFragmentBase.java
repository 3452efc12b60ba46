/*
 * Gives the block-list fragment Hilt injection. On attach it wraps the host context in a
 * component-aware ContextWrapper, then fills the fragment's fields once from the application
 * component. getContext and the layout inflater both hand out that wrapper. The injected flag
 * keeps injection to one run even though attach can pass through both onAttach overloads, and
 * onAttach(Activity) refuses a second attach to a different activity.
 */
package app.blocklist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.inject.AppScope;
import app.inject.AppComponent;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.ui.profile.settings.privacy.block.BlockListFragment;

import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;

import videocall.BaseFragment;

public abstract class GeneratedFragmentBase extends BaseFragment
{
    public ContextWrapper componentManager17;
    /**
     * Set on first injection and never cleared, so a reattach does not replace the injected
     * fields.
     */
    public boolean injected;
    public boolean needsContextFallback;
    
    public GeneratedFragmentBase() {
        this.injected = false;
    }
    
    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            final AppScope appScope = (AppScope)this.generatedComponent();
            // This cast means BlockListFragment must be the only concrete subclass; any other
            // would fail here with ClassCastException.
            final BlockListFragment fragment = (BlockListFragment)this;
            final AppComponent component = appScope.component;
            fragment.analytics = (FlagHolder)component.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository)component.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository)component.activityRouterProvider.get();
            fragment.navigator = (Navigator2)component.navigatorProvider.get();
            fragment.imageUrlResolver = (Marker)component.markerProvider.get();
        }
    }
    
    public final void ensureComponentManager() {
        // The wrapper is created once from the fragment's real context, and later calls keep that
        // first wrapper.
        if (this.componentManager17 == null) {
            final Context context = super.getContext();
            this.componentManager17 = FragmentComponentManager.createContextWrapper(context, this);
            this.needsContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // With no real context and no fallback, the fragment reports null, as a detached fragment
        // does. Otherwise it returns the wrapper, creating it on first use.
        if (super.getContext() == null && !this.needsContextFallback) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager17;
    }
    
    @Override
    public final void onAttach(final Context context) {
        // super.onAttach must run first so that super.getContext is non-null when the wrapper is
        // built.
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectOnce();
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a wrapper lets views inflated by this fragment resolve through
        // the component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager17 = this.componentManager17;
        boolean sameContext = true;
        // A wrapper left from an earlier attach must point at the same activity; otherwise
        // checkState throws IllegalStateException.
        if (componentManager17 != null && FragmentComponentManager.findActivity(componentManager17) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectOnce();
    }
}
