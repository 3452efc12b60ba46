package profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument function object, so it can be passed anywhere a factory producer of type () ->
 * ViewModelProvider.Factory is expected.
 */
public class DefaultFactoryProvider(
    @JvmField public val fragment: Fragment,
    @JvmField public val owner: Lazy<ViewModelStoreOwner>,
    @JvmField public val variant: Int
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    // Every variant builds the same factory: the owner's default one if it has it, else the fragment's.
    public override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner, which is resolved only when a factory is first
        // requested.
        val owner = owner.value
        return ((if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null) ?: fragment.defaultViewModelProviderFactory)
    }
}
