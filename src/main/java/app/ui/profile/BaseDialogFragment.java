/*
 * Hooks Hilt into a Material bottom sheet. Either onAttach overload first builds the wrapped
 * context and then fills the subclass's four injected fields from the fragment component.
 * generatedComponent creates the FragmentComponentManager lazily under a lock, and getContext and
 * onGetLayoutInflater hand out contexts wrapped with this fragment. The wrapper is built once per
 * instance, and so is injection.
 */
package app.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.inject.AppComponent;
import app.inject.AppScope;
import app.inject.ScreenFactory;
import app.inject.ViewModelFactory;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import navigation.Navigator2;
import nz.co.dravonia.app.infrastructure.utils.Marker;

/**
 * Hilt base of the invitation profile sheet (a bottom sheet, as BottomSheetShowListener expects).
 * It supplies the component, the wrapped context and one-time field injection, the same way
 * videocall.HiltFragmentBase does for plain fragments. injectOnce casts this to ProfileFragment2,
 * so no other subclass can extend it.
 */
public abstract class BaseDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first onAttach or the first getContext that finds a host context; it is kept
     * for the fragment's life after that.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile because generatedComponent reads it outside the lock in its double-checked
     * creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the fields are filled, so a second onAttach call on the same instance skips
     * injection.
     */
    public boolean injectedFlag = false;

    public final void initializeComponentContext() {
        // Built once; later calls keep the first wrapper.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        // Both onAttach overloads call this; the flag keeps injection to once per instance.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // The fragment component supplies the factories through its own providers and the
            // app-wide markers through its parent component.
            AppScope scope = (AppScope) generatedComponent();
            ProfileFragment2 fragment = (ProfileFragment2) this;
            AppComponent component = scope.component;
            // provider3 builds a ViewModelFactory and provider2 a ScreenFactory (see ServiceProvider.get).
            fragment.profileViewModelFactory = (ViewModelFactory) scope.provider3.get();
            fragment.inviteViewModeFactory = (ScreenFactory) scope.provider2.get();
            fragment.imageUrlResolver = (Marker) component.markerProvider.get();
            fragment.dialogHelper = (Navigator2) component.navigatorProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked: the unlocked check avoids the lock once the manager exists, and the
            // locked check stops two threads from each creating one.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach, the plain context is null and so is this result, unless
        // the Hilt flag disables that check.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater's context is wrapped, so views inflated by this sheet resolve the
        // Hilt component through their context.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A second attach must come from the activity the stored wrapper was built for; a retained
        // sheet reattached to a new activity fails here.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectOnce();
    }
}
