package profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of a lazily resolved owner. Every [kind] returns the same store.
 */
class OwnerViewModelStoreProvider(
    val ownerLazy: Lazy<ViewModelStoreOwner>,
    val kind: Int,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading the lazy value resolves the owner on first use, so construction never touches
        // it.
        val owner = ownerLazy.value
        return owner.viewModelStore
    }
}
