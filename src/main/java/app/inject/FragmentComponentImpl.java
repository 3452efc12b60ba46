package app.inject;

/**
 * The fragment-level component under the name other fragment injectors cast to; singletonComponent
 * is the same singleton component as appComponent.
 */
public abstract class FragmentComponentImpl extends FragmentComponent {
    public final SingletonComponentImpl singletonComponent;

    protected FragmentComponentImpl(SingletonComponentImpl singletonComponent) {
        super(singletonComponent);
        this.singletonComponent = singletonComponent;
    }
}
