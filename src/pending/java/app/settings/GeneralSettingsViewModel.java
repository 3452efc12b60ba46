package app.settings;

import app.repository2.Searchable;
import app.ui.viewmodel.BaseViewModel;

public final class GeneralSettingsViewModel extends BaseViewModel {
    public final Searchable repository;
    public final Mb.z_2 dispatcher;

    /**
     * The dispatcher goes to the base class and is also kept here, so getDispatcher returns the
     * same object.
     */
    public GeneralSettingsViewModel(
            Searchable repository,
            Sb.e_2 dispatcher)
    {
        super(dispatcher);
        this.repository = repository;
        this.dispatcher = dispatcher;

        // GeneralSettingsQuery is started once per view model, at construction.
        c6.x_2.k(
                w.d_2.i(this),
                null,
                null,
                new GeneralSettingsQuery(this, null),
                3);
    }

    @Override
    public final Mb.z_2 getDispatcher()
    {
        return this.dispatcher;
    }
}
