/*
 * Base bottom sheet fragment that wires Hilt injection by hand. It lazily builds a
 * FragmentComponentManager, wraps the fragment's context and layout inflater so they resolve
 * through that component, and fills the injected field on attach. Both onAttach overloads run
 * initComponentManager before injectFragment, because injection needs the component and the
 * context wrapper to exist first.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.inject.AppScope;
import app.permissions.PermissionsService;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment
extends BottomSheetDialogFragment
implements GeneratedComponentManager<Object> {
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper fragmentComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets callers skip the lock once it is set,
        // and the second null check inside the lock stops two threads from each creating a
        // manager.
        if (this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentManager() {
        // Runs only the first time, so the wrapper and the flag are bound to the first attached
        // context.
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // Both onAttach overloads call this, and the flag limits injection to once per instance.
        if (!this.injected) {
            this.injected = true;
            AppScope conversationMapper = (AppScope) this.generatedComponent();
            ((GalleryComposeFragment) this).analyticsTracker = (PermissionsService) conversationMapper.component.permissionsServiceProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null; unless the fix is disabled this returns null
        // like a plain fragment, otherwise it falls through to the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initComponentManager();
        return this.fragmentComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, factory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.fragmentComponentManager;
        // A null wrapper means this is the first attach, so the check passes; after that the
        // wrapper's activity must be the same instance as the new one, or checkState throws.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.injectFragment();
    }
}
