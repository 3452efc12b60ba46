package app.inject;

/**
 * The activity-level component as the activity injectors read it: singletonComponent is the app's
 * singleton component. ViewModelComponent is the concrete activity component.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.internal.GeneratedComponent {
    public final NotificationReceiverComponent singletonComponent;

    protected ActivityComponent(NotificationReceiverComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
