/*
 * Sorts profession categories by display order, breaking ties by name.
 */
package nz.co.dravonia.app.infrastructure.models

fun List<ProfessionCategory>.sorted() : List<ProfessionCategory> {
    return this.sortedWith(
        compareBy({ it.displayOrder }, { it.name }))
}
