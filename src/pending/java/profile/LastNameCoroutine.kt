package profile

import app.util4.y4_2
import app.ui2.C_2
import nz.co.dravonia.app.ui.profile.FullNameFragment

/**
 * Collects the changes of the last name field.
 */
class LastNameCoroutine(private val fragment: FullNameFragment) {

    suspend operator fun invoke() {
        // Passes 1 to NameTextCollector, where FirstNameCoroutine passes 0.
        y4_2.p(C_2.k(fragment.binding.lastName).f(), 1).collect(NameTextCollector(fragment, 1))
    }
}
