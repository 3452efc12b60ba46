/*
 * One function class in which a kind fixed at construction picks one of several unrelated
 * conversions. The companion holds one shared instance for each kind from 0 to 13. Every branch
 * except 9 to 11 casts its argument to the type it expects, so an argument of the wrong type
 * throws ClassCastException.
 */
package app.ixrera

import androidx.navigation.NavArgumentBuilder
import app.call.ui.SelectableParticipantItem
import nz.co.dravonia.app.infrastructure.models.Workspace

class ItemFunction(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Resets a category to collapsed and not loading, with no teams and an empty department
        // list.
        0 -> (p1 as ParticipantCategoryItem).copy(
            isLoading = false,
            isExpanded = false,
            teamList = null,
            departmentParticipantsItems = emptyList(),
            isEmpty = false
        )
        1 -> (p1 as SelectableParticipantItem).toString()
        2 -> (p1 as Workspace).name
        3 -> {
            (p1 as NavArgumentBuilder).type = w2.U_2.l
            Unit
        }
        4 -> {
            (p1 as NavArgumentBuilder).type = w2.U_2.i
            Unit
        }
        // Kinds 5 and 7 yield "item_connections_<userId>", and kind 8 yields
        // "item_colleagues_<userId>".
        5, 7 -> connectionItemKey((p1 as SelectableParticipantItem))
        6 -> {
            // Only checks the argument's type and returns Unit.
            p1 as SelectableParticipantItem
            Unit
        }
        8 -> connectionItemKey((p1 as SelectableParticipantItem))
        9, 10, 11 -> null
        // True when position is neither null nor empty. The else branch below serves kind 13 and
        // any other kind, and throws when position is null.
        12 -> (p1 as Workspace).position.isNullOrEmpty().not()
        else -> (p1 as Workspace).position!!
    }

    /**
     * The prefix depends on this instance's kind, so any kind other than 5 or 7 gets the
     * colleagues prefix.
     */
    fun connectionItemKey(connectionItem: SelectableParticipantItem): String {
        return when (kind) {
            5, 7 -> "item_connections_${connectionItem.userId}"
            else -> "item_colleagues_${connectionItem.userId}"
        }
    }

    companion object {
        val CATEGORY_COPY = ItemFunction(0)
        val PARTICIPANT_TEXT = ItemFunction(1)
        val WORKSPACE_NAME = ItemFunction(2)
        val NAV_TYPE_FIRST = ItemFunction(3)
        val NAV_TYPE_SECOND = ItemFunction(4)
        val CONNECTION_KEY = ItemFunction(5)
        val UNIT_ITEM = ItemFunction(6)
        val CONNECTION_KEY_SECOND = ItemFunction(7)
        val ITEM_KEY = ItemFunction(8)
        val NULL_FIRST = ItemFunction(9)
        val NULL_SECOND = ItemFunction(10)
        val NULL_THIRD = ItemFunction(11)
        val POSITION_PRESENT = ItemFunction(12)
        val WORKSPACE_POSITION = ItemFunction(13)
    }
}
