package profession;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.repository2.Source;
import app.ui.compose2.ComposeUtils;
import app.ui2.CoroutineLauncher;
import collections.ImmutableEmptyList;
import runtime.Checks;

/**
 * [ViewModel] class responsible to handle interactions with the profession repository.
 * manages states and emits corresponding event
 *
 * @property professionRepo Constant used to perform various operations on the profession
 */

public final class ProfessionListViewModel extends ViewModel {
    public final Source professionRepo;

    /**
     * Mutable state of the profession list.
     */
    public final MutableLiveData<ProfessionListState> state;

    /**
     * Mutable one time events of the profession list.
     */
    public final MutableLiveData<Object> events;

    /**
     * List of profession categories.
     */
    public List professions;

    /**
     * Initializes the viewModel and starts loading the profession categories.
     *
     * @param repository Constant used to perform various operations on the profession
     */
    public ProfessionListViewModel(Source repository) {

        Checks.checkParameterNotNull(repository, "professionRepo");
        this.professionRepo = repository;
        this.state = new MutableLiveData<>();
        this.events = new MutableLiveData<>();

        // Starts as an empty list rather than null.
        professions = ImmutableEmptyList.INSTANCE;

        // Loading is set before the load is launched, so observers see it first.
        state.i(ProfessionsLoadingState.INSTANCE);
        // Loading begins at construction, in the ViewModel's scope, so it stops if the ViewModel
        // is cleared.
        CoroutineLauncher.launch(ComposeUtils.viewModelScope(this), null, null, new LoadProfessionCategoriesCoroutine(this, null), 3);
    }
}
