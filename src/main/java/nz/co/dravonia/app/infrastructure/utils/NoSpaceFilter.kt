package nz.co.dravonia.app.infrastructure.utils

import android.text.InputFilter

/** Drops whitespace from what is typed or pasted (the profession form's register link). */
val noSpaceFilter = InputFilter { source, start, end, _, _, _ ->
    val typed = source.subSequence(start, end)
    if (typed.none { it.isWhitespace() }) null else typed.filterNot { it.isWhitespace() }
}
