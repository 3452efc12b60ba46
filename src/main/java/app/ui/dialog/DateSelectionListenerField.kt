package app.ui.dialog

/** The date picker's callback under the name the Compose date field sets it by ([DatePickerDialogFragment.listener]). */
var DatePickerDialogFragment.dateSelectionListener: DatePickerCallback?
    get() = listener
    set(value) {
        listener = value
    }
