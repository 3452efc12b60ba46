/*
 * Predicate that is false for j_2 members and true for every other n_2.
 */
package ui.alignment

import ui.alignment.j_2
import ui.alignment.n_2

object NonNotifiedFilter : (n_2) -> Boolean {
    override fun invoke(member: n_2): Boolean = member !is j_2
}
