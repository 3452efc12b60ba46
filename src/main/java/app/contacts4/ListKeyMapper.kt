/*
 * Turns list items into keys or other values through one function object whose behaviour is fixed
 * by delegateId at construction. Each companion instance holds a single id, and invoke casts its
 * argument to the type that id expects, so any other type throws ClassCastException.
 */
package app.contacts4

class ListKeyMapper(private val delegateId: Int) : (Any) -> Any? {
    /**
     * Ids 1 and 3 give the connections prefix; every other id, 4 included, gives the colleagues
     * prefix, so a userId of 7 with id 4 yields item_colleagues_7.
     */
    fun itemKey(item: app.call.ui.SelectableParticipantItem): String = when (delegateId) {
        1 -> "item_connections_${item.userId}"
        3 -> "item_connections_${item.userId}"
        else -> "item_colleagues_${item.userId}"
    }

    override operator fun invoke(p1: Any): Any? = when (delegateId) {
        // Ids 0, 9, 10 and 11 only check the argument's type and return Unit.
        0 -> { p1 as app.call.ui.SelectableParticipantItem; Unit }
        1 -> itemKey(p1 as app.call.ui.SelectableParticipantItem)
        2 -> "item_teams_${(p1 as app.call.ui.TeamItem).id}"
        3 -> itemKey(p1 as app.call.ui.SelectableParticipantItem)
        4 -> itemKey(p1 as app.call.ui.SelectableParticipantItem)
        5, 6, 7, 8 -> null
        9 -> { p1 as Boolean; Unit }
        10 -> { p1 as Boolean; Unit }
        11 -> { p1 as app.call.ui.TeamItem; Unit }
        // Id 12 returns a copied category item built with fixed arguments rather than a key.
        12 -> app.ixrera.ParticipantCategoryItem.copy(p1 as app.ixrera.ParticipantCategoryItem, false, false, null, emptyList<Any>(), false, 0xA4)
        else -> (p1 as nz.co.dravonia.app.infrastructure.models.Workspace).name
    }

    companion object {
        val participantCategoryMapper = ListKeyMapper(12)
        val toggleMapperAlt = ListKeyMapper(11)
        val toggleMapper = ListKeyMapper(10)
        val workspaceNameMapper = ListKeyMapper(9)
        val nullMapperD = ListKeyMapper(8)
        val nullMapperC = ListKeyMapper(7)
        val nullMapperB = ListKeyMapper(6)
        val nullMapperA = ListKeyMapper(5)
        val colleagueItemKey = ListKeyMapper(4)
        val connectionItemKeyAlt = ListKeyMapper(3)
        val teamItemKey = ListKeyMapper(2)
        val connectionItemKey = ListKeyMapper(1)
        val noOpMapper = ListKeyMapper(0)
        val workspaceMapper = ListKeyMapper(13)
    }
}
