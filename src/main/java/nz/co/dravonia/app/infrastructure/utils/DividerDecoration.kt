package nz.co.dravonia.app.infrastructure.utils

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * The divider drawn between the rows of a vertical list (the conversation list): the theme's
 * list divider, below each row.
 */
class DividerDecoration(context: Context?) :
    DividerItemDecoration(requireNotNull(context) { "DividerDecoration needs a context" }, RecyclerView.VERTICAL)
