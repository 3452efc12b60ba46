/*
 * Wires a fragment into Hilt. It builds the fragment's component on demand, wraps the host context
 * so lookups resolve through that component, and fills BaseFragment fields from the singleton
 * component. On attach, initializeComponentContext must run before injectOnce, and injectOnce
 * assigns the fields at most once per instance. Subclasses must be BaseFragment instances, because
 * injectOnce casts this to that type.
 */
package videocall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * The wrapped context is created on the first attach and then reused; getContext returns it in
     * place of the host's context.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * The flag is set before injecting, so a second onAttach overload during the same attach does
     * nothing.
     */
    public boolean injectedFlag = false;

    private void initializeComponentContext() {
        // Only the first call wraps the context; later calls keep the existing wrapper and the
        // recorded fix flag.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            Object app = generatedComponent();
            BaseFragment appFragment = (BaseFragment) this;
            NotificationReceiverComponent item = ((AppScope) app).singletonComponent;
            appFragment.analytics = (FlagHolder) item.flagHolderProvider.get();
            appFragment.sessionManager = (LoginStatusRepository) item.loginStatusRepositoryProvider.get();
            appFragment.appVersionWarningRepository = (AppVersionWarningRepository) item.activityRouterProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets the unlocked read see a fully built
        // manager, and the lock stops two threads from building two managers.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached the host context is null, so this returns null unless the fix flag
        // disables that check.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's factory so that view models can receive injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(context) can itself call the Activity overload; injectedFlag keeps
        // injection to a single run.
        super.onAttach(context);
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped for its component.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A stored wrapper must belong to the same activity, so re-attaching the fragment to a
        // different activity fails this check.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectOnce();
    }
}
