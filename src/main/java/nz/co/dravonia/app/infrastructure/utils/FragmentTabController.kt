package nz.co.dravonia.app.infrastructure.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import nz.co.dravonia.app.R
import org.json.JSONArray
import org.json.JSONException

/**
 * Keeps one fragment stack per bottom-navigation tab in a single container and switches between
 * them by hiding and showing, so each tab keeps its state; hidden tabs are paused (their
 * RESUMED-bound menus leave the toolbar). Tab i starts with rootFragments[i].
 *
 * After a recreation the stacks are rebuilt from the fragment tags that the activity saved under
 * [KEY_FRAGMENT_TAGS] (a JSON array of tag arrays, one per tab) and the positions under
 * [KEY_SELECTED_POSITION] and [KEY_CURRENT_POSITION]; a tag the fragment manager no longer holds
 * leaves that tab with its new root fragment.
 */
class FragmentTabController(
  private val fragmentManager: FragmentManager,
  rootFragments: List<Fragment>,
  savedInstanceState: Bundle?,
  private val containerId: Int = R.id.fragment_container,
) {

  /** The fragments of each tab, bottom first; the last one is the one the tab shows. */
  val fragmentStacks: List<MutableList<Fragment>> = rootFragments.map { mutableListOf(it) }

  /** The tab last asked for by [switchTab]; -1 before the first switch. */
  var selectedPosition = -1
    private set

  /** The tab whose fragment is on screen; -1 while none is. */
  var currentPosition = -1
    private set

  /** The fragment on screen: the top of the current tab's stack, or null while no tab is shown. */
  val baseFragment: Fragment?
    get() = fragmentStacks.getOrNull(currentPosition)?.lastOrNull()

  init {
    if (savedInstanceState != null) {
      restore(savedInstanceState)
    }
  }

  /**
   * Shows the top fragment of tab [index] (adding it to the container the first time) and hides
   * every other tab's fragment. Throws IndexOutOfBoundsException for a position without a tab.
   */
  fun switchTab(index: Int) {
    val stack = fragmentStacks[index]
    selectedPosition = index
    val target = stack.last()
    val transaction = fragmentManager.beginTransaction()
    for (other in fragmentStacks) {
      for (fragment in other) {
        if (fragment !== target && fragment.isAdded && !fragment.isHidden) {
          transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        }
      }
    }
    if (target.isAdded) {
      transaction.show(target).setMaxLifecycle(target, Lifecycle.State.RESUMED)
    } else {
      transaction.add(containerId, target, tagFor(index, stack.size - 1))
    }
    transaction.commitNow()
    currentPosition = index
  }

  private fun restore(state: Bundle) {
    selectedPosition = state.getInt(KEY_SELECTED_POSITION, -1)
    currentPosition = state.getInt(KEY_CURRENT_POSITION, -1)
    val saved = state.getString(KEY_FRAGMENT_TAGS) ?: return
    try {
      val stacks = JSONArray(saved)
      for (index in 0 until minOf(stacks.length(), fragmentStacks.size)) {
        val tags = stacks.getJSONArray(index)
        val restored = (0 until tags.length())
          .mapNotNull { fragmentManager.findFragmentByTag(tags.optString(it)) }
        if (restored.isNotEmpty()) {
          fragmentStacks[index].clear()
          fragmentStacks[index].addAll(restored)
        }
      }
    } catch (e: JSONException) {
      // A malformed entry keeps the new root fragments.
    }
  }

  private fun tagFor(index: Int, depth: Int) = "tab.$index.$depth"

  companion object {
    const val KEY_SELECTED_POSITION = "extra.tab.selected.position"
    const val KEY_CURRENT_POSITION = "extra.tab.index"
    const val KEY_BASE_FRAGMENT_TAG = "extra.tab.base.fragment.tag"
    const val KEY_FRAGMENT_TAGS = "extra.tab.fragment.tags"
  }
}
