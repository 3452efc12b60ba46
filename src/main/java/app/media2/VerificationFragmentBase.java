/*
 * Prepares a camera-based fragment for dependency injection by wrapping its context in a
 * component-aware ContextWrapper, then filling CameraFragment's fields from the AppScope's
 * component field. Besides the shared analytics, session and warning fields, it injects a media
 * file manager and a Searchable. Both onAttach overloads build the wrapper first and inject
 * second. getContext and the layout inflater hand out wrapped contexts, and reattaching to another
 * activity is rejected.
 */
package app.media2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.repository2.ActivityRouter;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import app.repository2.Searchable;

import dagger.hilt.internal.Preconditions;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import videocall.BaseFragment;

public abstract class VerificationFragmentBase extends BaseFragment {
    public ContextWrapper componentContext;
    public boolean isContextReady;
    /**
     * Prevents a second injection when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            Object injector = generatedComponent();
            // The cast requires the concrete instance to be a CameraFragment; anything else throws
            // ClassCastException.
            CameraFragment fragment = (CameraFragment) this;
            // Reads the AppScope's component field, whereas the two other bases in this package
            // read singletonComponent.
            NotificationReceiverComponent component = ((AppScope) injector).component;
            fragment.analytics = (FlagHolder) component.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) component.activityRouterProvider.get();
            fragment.mediaFileManager = (MediaFileManager) component.mediaFileManager.get();
            fragment.searchable = (Searchable) component.searchable.get();
        }
    }

    public final void ensureComponentManager() {
        // Created once; later calls keep the wrapper made for the first context.
        if (this.componentContext == null) {
            Context orCreateActivityManager = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(orCreateActivityManager, this);
            // Saves the context-fix flag that decides getContext's result after detach.
            this.isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached with the flag false; otherwise it keeps returning the
        // existing wrapper.
        if (super.getContext() == null && !this.isContextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapped context, so inflated views resolve against this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A missing wrapper means a first attach and passes; otherwise the attaching activity must
        // match the wrapper's activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
