package app.dialog

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import nz.co.dravonia.app.R

/** A titled list of options for [OptionSheets.showModalBottomSheet]. */
class OptionSheet(val title: String?, val items: List<BottomSheetItem>)

/**
 * Option sheets that answer with the chosen option's tag (the settings screen's log-out choice).
 */
object OptionSheets {
    /** The log-out choices: lock, log out and forget me, switch user (their tags are what the screen handles). */
    fun getStaticBottomOptionDataLogOut(context: Context): OptionSheet = OptionSheet(
        context.getString(R.string.log_out_title),
        listOf(
            BottomSheetItem("tag-lock", context.getString(R.string.lock)),
            BottomSheetItem("tag-log-out-forget-me", context.getString(R.string.log_out_forget_me)),
            BottomSheetItem("tag-switch-user", context.getString(R.string.switch_user)),
        )
    )

    /** Shows [sheet] as a modal bottom sheet; the tapped option's tag, or null when the sheet is dismissed. */
    suspend fun showModalBottomSheet(context: Context, sheet: OptionSheet): String? =
        suspendCancellableCoroutine { continuation ->
            val dialog = BottomSheetDialog(context)
            val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            fun row(text: String?) = TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER_VERTICAL
                minHeight = padding * 3
                setPadding(padding, 0, padding, 0)
            }
            if (!sheet.title.isNullOrEmpty()) {
                list.addView(row(sheet.title))
            }
            for (item in sheet.items) {
                list.addView(row(item.label).apply {
                    isEnabled = item.isEnabled
                    setOnClickListener {
                        if (continuation.isActive) continuation.resume(item.tag)
                        dialog.dismiss()
                    }
                })
            }
            dialog.setContentView(list)
            dialog.setOnDismissListener { if (continuation.isActive) continuation.resume(null) }
            continuation.invokeOnCancellation { dialog.dismiss() }
            dialog.show()
        }
}
