package app.dialog

/**
 * What a text-input dialog hands its entered text to: the dialog keeps it as its listener and
 * casts it to the concrete arguments (scope, view model and kind of action) when the text is confirmed.
 */
interface ViewModelArgs
