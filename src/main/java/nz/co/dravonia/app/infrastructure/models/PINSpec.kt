/*
 * Implementations take a PIN one digit at a time, by append or delete, and report progress through
 * the settable OnPinChangedListener.
 */
package nz.co.dravonia.app.infrastructure.models

interface PINSpec {
    var listener: OnPinChangedListener

    fun appendDigit(digit: Char)

    fun deleteDigit()

    interface OnPinChangedListener {
        fun onPINEntered()

        fun onPINConfirmed(pin: String)

        fun onMismatch()

        fun onValueUpdate(value: Char)
    }
}
