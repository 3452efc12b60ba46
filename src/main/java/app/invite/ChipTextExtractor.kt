package app.invite

import android.view.View
import com.google.android.material.chip.Chip

/**
 * Reads the text of a chip, or null for any other view.
 */
object ChipTextExtractor : (View) -> String? {
    /**
     * Returns null for non-chip views, so callers using mapNotNull skip them.
     */
    override fun invoke(view: View): String? = (view as? Chip)?.text?.toString()
}
