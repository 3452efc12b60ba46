package nz.co.dravonia.app.infrastructure.utils

/** Collects the items that a buildItemList block adds. */
class ItemListBuilder {
    var items: ArrayList<Any> = ArrayList()
}
