/*
 * A no-op action whose shared INSTANCE returns Unit without side effects.
 */
package app.team.ui

class EmptyActionFoxtrot : Function0<Unit> {

    override fun invoke() = Unit

    companion object {
        @JvmField
        val INSTANCE = EmptyActionFoxtrot()
    }
}
