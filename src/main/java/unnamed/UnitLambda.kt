/*
 * A Function0 that does nothing; the companion holds one shared instance.
 */
package unnamed

import kotlin.jvm.functions.Function0

class UnitLambda : Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        val instance: UnitLambda = UnitLambda()
    }
}
