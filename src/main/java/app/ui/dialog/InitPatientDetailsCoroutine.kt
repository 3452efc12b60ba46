package app.ui.dialog

import android.os.Build
import android.os.Parcelable

suspend fun CreateConversationFragment.initPatientDetails() {
    val presenter = this.presenter
    val arguments = arguments
    if (arguments != null) {
        // The participants passed in the arguments are read, but the result is not used
        if (Build.VERSION.SDK_INT > 33) {
            arguments.getParcelableArrayList("extra.participants", Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelableArrayList<Parcelable>("extra.participants")
        }
    }
    presenter.attachView(this)
}
