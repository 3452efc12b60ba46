package app.account.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;

import dagger.hilt.android.internal.managers.l_2;

import app.repository2.ActivityRouter;
import app.repository2.ConnectionCallback;
import app.repository2.LoginStatusRepository;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import navigation.Navigator2;

import A5.x_2;

import videocall.BaseFragment;

/**
 * Wraps the fragment's context in a component context and injects PasswordFragment's fields once,
 * when it is attached.
 */
public abstract class HiltBaseFragment extends BaseFragment {

    public l_2 componentContext;
    public boolean componentInjected;
    public boolean injected = false;

    @Override
    public final void inject() {
        // Both onAttach overloads call inject(), and the flag makes only the first call do the
        // work.
        if (!this.injected) {
            this.injected = true;
            AnalyticsProvider analyticsProvider = (AnalyticsProvider) c();
            // This cast means any subclass other than PasswordFragment fails with
            // ClassCastException on attach.
            PasswordFragment fragment = (PasswordFragment) this;
            AppScope appScope = (AppScope) analyticsProvider;
            NotificationReceiverComponent notificationReceiverComponent = appScope.component;

            fragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (ActivityRouter) notificationReceiverComponent.activityRouterProvider.get();
            fragment.presenter = new PasswordPresenter((ConnectionCallback) notificationReceiverComponent.connectionCallbackProvider.get());
            fragment.tracker = (Navigator2) notificationReceiverComponent.navigatorProvider.get();
        }
    }

    public final void initComponentManager() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new l_2(context, this);
            this.componentInjected = x_2.y0(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, this returns null unless componentInjected is already set. Otherwise it
        // returns the wrapped component context.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        initComponentManager();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapping context so that views inflated by this fragment
        // get the component context.
        return onGetLayoutInflater.cloneInContext(new l_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        l_2 contextWrapper = this.componentContext;
        // Attaching again to a different Activity fails this check, so a retained instance cannot
        // be reused.
        x_2.N(contextWrapper == null || dagger.hilt.android.internal.managers.g_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }
}
