/*
 * Routes a picker result to the callback according to kind. Kind 0 wraps a list of strings in
 * PickerInput. Any other kind treats the value as a nullable Uri, logs it under request_photo, and
 * forwards it only when present.
 */
package app.conversation4

import android.net.Uri
import app.media.PickerInput
import app.callbacks2.l_2
import cg.c_2

internal class PhotoPickerCallback(
    val callback: l_2<Any?, *>,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a List throws ClassCastException here. Element types are not
                // checked by this cast.
                val list: List<String> = value as List<String>
                callback.a(PickerInput(list))
            }
            else -> {
                val uri: Uri? = value as Uri?
                if (uri != null) {
                    val log = c_2.a
                    log.q("request_photo")
                    log.a("uri : $uri")
                    callback.a(uri)
                } else {
                    val log = c_2.a
                    log.q("request_photo")
                    log.a("no uri has been selected")
                }
            }
        }
    }
}
