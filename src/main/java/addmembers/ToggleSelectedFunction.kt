/*
 * Flips one user id in the view model's selected-contacts state, removing it when present and
 * adding it otherwise.
 */
package addmembers

internal class ToggleSelectedFunction(private val receiver: AddMembersViewModel) : Function1<String, Unit> {
    override fun invoke(userId: String) {
        val mutableValue = this.receiver.selectedContacts as androidx.compose.runtime.MutableState<Set<String>>
        // A new set is assigned rather than the old one changed, so Compose readers of the state
        // see the write.
        mutableValue.value =
            if (mutableValue.value.contains(userId))
                mutableValue.value - userId
            else
                mutableValue.value + userId
    }
}
