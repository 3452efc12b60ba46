package media.decoder

/** The option sheet the settings screen's do-not-disturb picker shows (newInstance(title, items...)). */
typealias BottomSheetDialogFactory = app.dialog.BottomSheetDialog2
