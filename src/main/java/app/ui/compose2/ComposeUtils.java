package app.ui.compose2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * The lifecycle helper that R8 merged into this class, as the view models and their Java
 * coroutine frames call it: the coroutine scope tied to a view model (lifecycle-viewmodel-ktx's
 * viewModelScope), cancelled when the view model is cleared.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** The view model's own scope: main dispatcher, supervisor job, cancelled in onCleared. */
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
