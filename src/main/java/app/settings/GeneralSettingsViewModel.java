/*
 * Settings view model that starts a GeneralSettingsQuery coroutine in its own scope when
 * constructed. The dispatcher goes to the base class and is also kept here, so getDispatcher
 * returns that same instance.
 */
package app.settings;

import app.repository2.Searchable;
import app.ui.viewmodel.BaseViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

public final class GeneralSettingsViewModel extends BaseViewModel {
    public final Searchable repository;
    public final CoroutineDispatcher dispatcher;

    public GeneralSettingsViewModel(
            Searchable repository,
            CoroutineDispatcher dispatcher)
    {
        super(dispatcher);
        this.repository = repository;
        this.dispatcher = dispatcher;

        // Launched from the constructor, so it runs once per view model and is cancelled with
        // viewModelScope.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new GeneralSettingsQuery(this));
    }

    @Override
    public final CoroutineDispatcher getDispatcher()
    {
        return this.dispatcher;
    }
}
