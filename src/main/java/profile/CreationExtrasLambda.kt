/*
 * Supplies CreationExtras on demand as a no-argument function, reading them from a lazily resolved
 * owner. A call to invoke passes to computeExtras, which reads ownerLazy.value, checks whether the
 * owner implements HasDefaultViewModelProviderFactory, and returns that owner's default extras or
 * CreationExtras.Empty. The kind field selects a branch in both methods, but every branch,
 * including else, reaches the same expression, so the result depends only on the owner.
 */
package profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 0 and implementing Function0 lets an instance be passed wherever a
 * () -> CreationExtras is expected. Both fields are set once at construction, and ownerLazy is
 * shared with whoever created it, so the owner it yields may already exist when this object first
 * reads it.
 */
class CreationExtrasLambda(
    @JvmField val ownerLazy: Lazy<ViewModelStoreOwner>,
    @JvmField val kind: Int
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    // Uses the owner's default creation extras when it provides them, otherwise the shared default.
    fun computeExtras(): CreationExtras = when (kind) {
        // Reading ownerLazy.value creates the owner on the first call, so the owner is resolved
        // only when extras are requested, not when this object is built. For an owner that does
        // not implement HasDefaultViewModelProviderFactory, the as? cast yields null and the elvis
        // falls back to CreationExtras.Empty instead of throwing.
        0 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        // Branches 1 through 21 repeat branch 0 word for word, so the fallback to
        // CreationExtras.Empty applies to them in the same way.
        1 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        2 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        3 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        4 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        5 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        6 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        7 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        8 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        9 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        10 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        11 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        12 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        13 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        14 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        15 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        16 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        17 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        18 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        19 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        20 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        // Any kind above 21, or any negative kind, skips the numbered cases and falls to else,
        // which evaluates the same expression and so cannot throw for an unexpected kind.
        21 -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        else -> (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

    /**
     * Each call reads ownerLazy.value again. Kotlin's Lazy caches its value, so repeated calls see
     * the same owner and do no further construction after the first read.
     */
    override fun invoke(): CreationExtras {
        // This when mirrors the one in computeExtras. For example, kind = 7 goes through branch 7
        // here and then branch 7 there; if the owner is a plain ViewModelStoreOwner, the cast
        // fails and the call returns CreationExtras.Empty.
        return when (kind) {
            0 -> {
                computeExtras()
            }
            1 -> computeExtras()
            2 -> computeExtras()
            3 -> computeExtras()
            4 -> computeExtras()
            5 -> computeExtras()
            6 -> computeExtras()
            7 -> computeExtras()
            8 -> computeExtras()
            9 -> computeExtras()
            10 -> computeExtras()
            11 -> computeExtras()
            12 -> computeExtras()
            13 -> computeExtras()
            14 -> computeExtras()
            15 -> computeExtras()
            16 -> computeExtras()
            17 -> computeExtras()
            18 -> computeExtras()
            19 -> computeExtras()
            20 -> computeExtras()
            // The last numbered case, like else below, only delegates, so changing the result for
            // any kind means editing computeExtras.
            21 -> computeExtras()
            else -> computeExtras()
        }
    }
}
