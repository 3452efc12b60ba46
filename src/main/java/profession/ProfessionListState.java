package profession;

/**
 * State of the profession category list (ProfessionListViewModel.state): ProfessionsLoadingState
 * while the categories load, ProfessionListSuccess with the sorted categories.
 */
public abstract class ProfessionListState {
}
