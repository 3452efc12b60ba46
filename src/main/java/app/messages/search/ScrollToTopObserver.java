/*
 * Adapter observer tied to a SearchFragment. Each callback ignores the positions it receives and
 * scrolls the fragment's results list to position 0. It reads the fragment's binding on every
 * call, so it may only receive callbacks while that binding is set.
 */
package app.messages.search;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import databinding.SearchFragmentBinding;

// Scrolls the results list back to the top on every adapter change.
public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    /**
     * The binding is read from the fragment on each callback rather than cached here, so a binding
     * replaced later is the one scrolled.
     */
    public final SearchFragment fragment;

    public ScrollToTopObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged() {
        SearchFragmentBinding binding = fragment.binding;
        // With no binding set, this throws UninitializedPropertyAccessException instead of
        // scrolling.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Position 0 is the first adapter item, whatever range changed.
        binding.searchConversationRv.scrollToPosition(0);
    }

    @Override
    public final void onItemRangeChanged(int i, int i1) {
        SearchFragmentBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.searchConversationRv.scrollToPosition(0);
    }

    @Override
    public final void onItemRangeChanged(int i, int i1, Object o) {
        SearchFragmentBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.searchConversationRv.scrollToPosition(0);
    }

    @Override
    public final void onItemRangeInserted(int i, int i1) {
        SearchFragmentBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Even an insertion at the end of the list jumps back to the top.
        binding.searchConversationRv.scrollToPosition(0);
    }

    @Override
    public final void onItemRangeRemoved(int i, int i1) {
        SearchFragmentBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A removal also scrolls to 0, bringing the first remaining item into view.
        binding.searchConversationRv.scrollToPosition(0);
    }

    @Override
    public final void onItemRangeMoved(int i, int i1, int i2) {
        SearchFragmentBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.searchConversationRv.scrollToPosition(0);
    }
}
