/*
 * Gives an injected fragment its Hilt component context and fills its dependencies once, when it
 * attaches. Both onAttach overloads run the superclass hook, then initialize to build the wrapped
 * context, then inject to copy four providers' values from the singleton component into
 * MediaSearchFragment fields. getContext and onGetLayoutInflater both hand out contexts wrapped by
 * FragmentComponentManager.
 */
package app.search.photos;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import app.repository2.AppVersionWarningRepository;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;

import videocall.BaseFragment;

public abstract class HiltBaseFragment extends BaseFragment {
    /**
     * Guards inject so that dependencies are set only on the first attach, even though both
     * onAttach overloads call it.
     */
    public boolean injected = false;

    public final void initialize() {
        // The wrapper and the fix flag are built once, from the context present at first call.
        // Later calls keep both unchanged.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While the fragment has no host context this reports null, unless the fix is disabled, in
        // which case it falls through to the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initialize();
        return this.componentContext;
    }

    public ContextWrapper componentContext;
    public boolean disableGetContextFix;

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Both the component and this fragment are cast to concrete types. So this base class
            // works only when the instance is a MediaSearchFragment; any other subclass would
            // throw ClassCastException here.
            MediaSearchFragmentInjector injector = (MediaSearchFragmentInjector) generatedComponent();
            MediaSearchFragment mediaSearchFragment = (MediaSearchFragment) this;
            NotificationReceiverComponent notificationReceiverComponent = ((AppScope) injector).singletonComponent;
            mediaSearchFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
            mediaSearchFragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
            mediaSearchFragment.appVersionWarningRepository = (AppVersionWarningRepository) notificationReceiverComponent.activityRouterProvider.get();
            mediaSearchFragment.resolver = (Marker) notificationReceiverComponent.markerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initialize();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a component wrapper makes views that this fragment inflates
        // receive the Hilt context instead of the plain host one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // If a wrapper exists from an earlier attach, its activity must be the one now given. A
        // different activity makes the state check below fail with the quoted message.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initialize();
        inject();
    }
}
