package app.ixrera

class CategoryClickHandler(
    val onSpecialClick: (Int) -> Unit,
    val onItemClick: (Int, CategoryItem) -> Unit,
    val kind: Int
) : Function2<Int, CategoryItem, Unit> {
    override fun invoke(position: Int, item: CategoryItem) {
        // Expanded items go to onSpecialClick with only the position; collapsed ones pass the item
        // too.
        if (item.isExpanded) {
            onSpecialClick.invoke(position)
        } else {
            onItemClick.invoke(position, item)
        }
    }
}
