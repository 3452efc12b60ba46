package profile

import app.util4.y4_2
import app.ui2.C_2
import nz.co.dravonia.app.ui.profile.FullNameFragment

/**
 * Collects the changes of the first name field.
 */
class FirstNameCoroutine(private val fragment: FullNameFragment) {

    suspend operator fun invoke() {
        // Passes 0 to NameTextCollector, where LastNameCoroutine passes 1.
        y4_2.p(C_2.k(fragment.binding.firstName).f(), 1).collect(NameTextCollector(fragment, 0))
    }
}
