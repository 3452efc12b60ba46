/*
 * Supplies a ViewModelStore on demand from a lazily resolved owner.
 */
package app.lifecycle.coroutines

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(val owner : Lazy<ViewModelStoreOwner>, val index : Int) : Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore
	{
		// Reading value forces the lazy owner on the first invoke, not at construction.
		return when(index) { 0-> owner.value.viewModelStore else -> owner.value.viewModelStore }
	}
}
