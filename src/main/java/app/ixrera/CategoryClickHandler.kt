/*
 * Routes a category row click by the item's expanded flag: expanded rows call onSpecialClick with
 * the position alone, others call onItemClick with both.
 */
package app.ixrera

class CategoryClickHandler(
    val onSpecialClick: (Int) -> Unit,
    val onItemClick: (Int, ParticipantCategoryItem) -> Unit,
    val kind: Int
) : Function2<Int, ParticipantCategoryItem, Unit> {
    override fun invoke(position: Int, item: ParticipantCategoryItem) {
        if (item.isExpanded) {
            onSpecialClick.invoke(position)
        } else {
            onItemClick.invoke(position, item)
        }
    }
}
