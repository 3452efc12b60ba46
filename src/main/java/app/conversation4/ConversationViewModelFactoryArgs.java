/*
 * Bundles a coroutine scope, a ViewModel and an int kind into one ViewModelArgs value. The
 * constructor stores all three as given, without null checks.
 */
package app.conversation4;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;
import app.dialog.ViewModelArgs;

public final class ConversationViewModelFactoryArgs implements ViewModelArgs {
    public ConversationViewModelFactoryArgs(CoroutineScope scope, ViewModel viewModel, int i) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.kind = i;
    }
    public final int kind;
    public final CoroutineScope scope;
    public final ViewModel viewModel;
}
