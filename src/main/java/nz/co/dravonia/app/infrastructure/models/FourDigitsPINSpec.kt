/*
 * Collects a four-digit PIN that is typed twice. Digits fill pin first; once four are in,
 * confirmingPin moves input to confirmPin. A second full entry is compared with the first, and the
 * listener hears either a confirmation or a mismatch. After that comparison all three fields
 * reset.
 */
package nz.co.dravonia.app.infrastructure.models

class FourDigitsPINSpec : PINSpec {

    companion object {
        const val PIN_LENGTH = 4
    }

    private var pin = ""
    private var confirmPin = ""

    private var confirmingPin = false

    /**
     * lateinit: appending or deleting before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var listener: PINSpec.OnPinChangedListener

    override fun appendDigit(digit: Char) {
        when {

            pin.length < PIN_LENGTH -> {
                pin += digit
                notifyDigitAdded(digit)
                if (hasReachedLength()) {
                    confirmingPin = true;
                    listener.onPINEntered()
                }
            }

            // Example: typing 1234 and then 1235 calls onPINEntered after the first four digits
            // and onMismatch after the second four.
            confirmingPin && confirmPin.length < PIN_LENGTH -> {
                confirmPin += digit
                notifyDigitAdded(digit)
                if (hasReachedLength()) {
                    try {
                        if (pin.contentEquals(confirmPin)) {
                            listener.onPINConfirmed(confirmPin)
                        } else {
                            listener.onMismatch()
                        }
                    } finally {
                        pin = ""
                        confirmPin = ""
                        confirmingPin = false
                    }
                }
            }

        }
    }

    override fun deleteDigit() {
        // Removes the last character of whichever PIN has focus. In confirm mode, an empty
        // confirmPin does not step back into pin.
        if (!getFocusedPin().isNullOrEmpty()) {
            setFocusedPin(getFocusedPin().take(getFocusedPin().length - 1))
            // A space tells the listener that a digit was removed.
            listener.onValueUpdate(' ')
        }
    }

    private fun getFocusedPin(): String {
        return if (confirmingPin) confirmPin else pin
    }

    private fun setFocusedPin(pin: String) {
        if (confirmingPin)
            confirmPin = pin
        else
            this.pin = pin
    }

    private fun notifyDigitAdded(digit: Char) {
        listener.onValueUpdate(digit)
    }

    private fun hasReachedLength() = getFocusedPin().length == PIN_LENGTH

}
