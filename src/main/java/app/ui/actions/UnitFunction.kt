/*
 * No-op callback for dialog cancel actions; kind is ignored, so both constants act alike.
 */
package app.ui.actions

class UnitFunction(kind: Int) : () -> Unit {

    override fun invoke() {
        // No action required
    }

    companion object {
        @JvmField
        val PRIMARY = UnitFunction(0)

        @JvmField
        val SECONDARY = UnitFunction(1)
    }
}
