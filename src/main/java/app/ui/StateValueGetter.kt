/*
 * Reads the current value of the State passed as receiver each time get() is called, so the
 * reference always returns the live value.
 */
package app.ui

import kotlin.jvm.internal.PropertyReference0Impl
import androidx.compose.runtime.State

class StateValueGetter(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference0Impl(
        receiver,
        owner,
        name,
        signature,
        flags
    ) {
    override fun get(): Any? {
        return (receiver as State<*>).value
    }
}
