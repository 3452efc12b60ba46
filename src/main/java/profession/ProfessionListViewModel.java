package profession;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.repository2.ProfessionDataSource;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import nz.co.dravonia.app.infrastructure.models.ProfessionCategory;

/**
 * [ViewModel] class responsible to handle interactions with the profession repository.
 * manages states and emits corresponding event
 *
 * @property professionRepo Constant used to perform various operations on the profession
 */

public final class ProfessionListViewModel extends ViewModel {
    public final ProfessionDataSource professionRepo;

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
    public List<ProfessionCategory> professions;

    /**
     * Initializes the viewModel and starts loading the profession categories.
     *
     * @param repository Constant used to perform various operations on the profession
     */
    public ProfessionListViewModel(ProfessionDataSource repository) {

        Intrinsics.checkNotNullParameter(repository, "professionRepo");
        this.professionRepo = repository;
        this.state = new MutableLiveData<>();
        this.events = new MutableLiveData<>();

        // Starts as an empty list rather than null.
        professions = CollectionsKt.emptyList();

        // Loading is set before the load is launched, so observers see it first.
        state.postValue(ProfessionsLoadingState.INSTANCE);
        // Loading begins at construction, in the ViewModel's scope, so it stops if the ViewModel
        // is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadProfessionCategoriesCoroutineKt.loadProfessionCategories(this, continuation));
    }
}
