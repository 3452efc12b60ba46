package app.inject;

/**
 * The fragment-level component as the fragment injectors read it: appComponent is the app's
 * singleton component. AppScope is the concrete fragment component.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.internal.GeneratedComponent {
    public final AppComponent appComponent;

    protected FragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
