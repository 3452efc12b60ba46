/*
 * Supplies a ViewModel factory on demand, using the store owner's default factory when it offers
 * one and otherwise the fragment's.
 */
package app.lifecycle.coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class DefaultFactoryProvider(
  private val fragment: Fragment,
  private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // Reading value resolves the Lazy here, so the owner is resolved on first invoke, not at
    // construction.
    val currentOwner = owner.value
    // Prefer the owner's own default factory; fall back to the fragment's.
    return (currentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
  }
}
