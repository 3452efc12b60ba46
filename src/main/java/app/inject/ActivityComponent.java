package app.inject;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.internal.Preconditions;

/**
 * The activity-level component as the activity injectors read it: singletonComponent is the app's
 * singleton component. ViewModelComponent is the concrete activity component.
 *
 * It is every activity injector interface the activity bases cast their generated component to
 * (GeneratedActivityBase, videocall.InjectableActivity), Hilt's entry point for the activities'
 * default view-model factory (the view models the view-model component builds, ApplicationComponent),
 * the same entry point as Compose's hiltViewModel() reaches it (HiltViewModelFactory.createInternal)
 * and Hilt's entry point for the fragment components of the activity's fragments (AppScope).
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.internal.GeneratedComponent,
        app.welcome.SplashComponent, app.welcome.AuthenticationComponent, videocall.BaseActivityInjector,
        videocall.VideoCallInjector, app.notification.popup.PopUpComponent, jf.CreatePasswordHost,
        app.lock.LockDialogInjector, app.notification.popup.NotificationHandlerInjector,
        app.notifications.NotificationLogInjector, app.notifications.SignalRLogInjector,
        app.versionwarning.AppVersionWarningInjector, app.videocall.support.VideoCallIntegrationInjector,
        DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final NotificationReceiverComponent singletonComponent;
    /** The retained component the activity component was built under (ActivityRetainedComponent.ActivityCBuilder). */
    public final ActivityRetainedComponent activityRetainedComponent;

    protected ActivityComponent(NotificationReceiverComponent singletonComponent,
            ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * The factory Hilt puts in front of the activity's default view-model factory: a view model the
     * view-model component knows (ApplicationComponent's map) is built by it, any other by the default.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                new ApplicationComponent(singletonComponent, activityRetainedComponent).viewModelKeys(),
                new ApplicationComponent.Builder(singletonComponent, activityRetainedComponent));
    }

    /** The view models the view-model component builds (hiltViewModel() in Compose screens). */
    @Override
    public java.util.Map<Class<?>, Boolean> getViewModelKeys() {
        return new ApplicationComponent(singletonComponent, activityRetainedComponent).viewModelKeys();
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ApplicationComponent.Builder(singletonComponent, activityRetainedComponent);
    }

    /** Builds the fragment component (AppScope) of one of this activity's fragments. */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(this);
    }

    /** Takes the fragment, then builds an AppScope over this activity's components; build() fails without one. */
    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        public final ActivityComponent activityComponent;
        public Fragment fragment;

        public FragmentCBuilder(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public dagger.hilt.android.components.FragmentComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new AppScope(activityComponent.singletonComponent, activityComponent.activityRetainedComponent,
                    (ViewModelComponent) activityComponent);
        }
    }
}
