package profession;

/**
 * The receiver of clicks on a profession category row. ProfessionCategoryAdapter hands it to every
 * ProfessionCategoryViewHolder; the screen that lists the categories (ProfessionListFragment)
 * implements it, and the row click handler casts it back to that screen.
 */
public interface ProfessionCategoryCallback {
}
