/*
 * Handles a tap on a privacy prompt in ConnectionsFragment. Action 0 opens the profile through the
 * fragment's navigator, and every other value starts PrivacyActivity.
 */
package app.connections

import android.content.Intent
import nz.co.dravonia.app.ui.profile.settings.privacy.PrivacyActivity

class PrivacyClickAction constructor(
    private val fragment: ConnectionsFragment,
    private val action: Int,
) : () -> Unit {
    override operator fun invoke() {
        when (action) {
            0 -> {
                fragment.navigator.openProfile(fragment.requireContext())
            }

            else -> {
                with(fragment) {

                    navigator

                    // requireContext throws if the fragment is no longer attached.
                    val context = requireContext()
                    context.startActivity(
                        Intent(
                            context, PrivacyActivity::class.java
                        )
                    )
                }
            }
        }
    }
}
