package app.ui.adapters

import app.patientfile.PatientFileItem

/**
 * A tapped row of the patient file library: its [file], and whether the user had already viewed
 * (tapped) that file in this list before.
 */
class PatientListItem(val file: PatientFileItem, val isViewed: Boolean)

/**
 * The library's [PatientListAdapter] with a two-argument tap callback: the row's view holder hands
 * over only the file id, so the tapped file is looked up among the loaded rows and given to
 * [onItemClicked] as a [PatientListItem] with its adapter position. A file counts as viewed from
 * its first tap in this list on.
 */
fun PatientListAdapter(onItemClicked: (PatientListItem, Int) -> Unit): PatientListAdapter {
    val viewedIds = HashSet<String>()
    lateinit var adapter: PatientListAdapter
    adapter = PatientListAdapter { id: Any? ->
        val position = (0 until adapter.itemCount).firstOrNull { adapter.peek(it)?.id == id }
        val file = position?.let { adapter.peek(it) }
        if (position != null && file != null) {
            // add() is false when the id was already there, i.e. the file was viewed before.
            val isViewed = !viewedIds.add(file.id)
            onItemClicked(PatientListItem(file, isViewed), position)
        }
        Unit
    }
    return adapter
}
