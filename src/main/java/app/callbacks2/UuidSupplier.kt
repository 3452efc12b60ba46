/*
 * Invoking a supplier of kind 0 returns a new random UUID string; any other kind, including both
 * other shared instances, returns null.
 */
package app.callbacks2

import java.util.UUID

class UuidSupplier(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> UUID.randomUUID().toString()
            else -> null
        }
    }

    companion object {
        @JvmField
        val RandomUuid = UuidSupplier(0)

        @JvmField
        val KYC_IXSAFEN_START = UuidSupplier(1)

        @JvmField
        val SHOW_RECONNECT_WITH_EMPLOYER_DIALOG = UuidSupplier(2)
    }
}
