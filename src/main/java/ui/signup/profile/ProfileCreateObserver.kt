/*
 * Observer callback for ProfileCreateFragment whose behaviour depends on kind. When kind is 0 it
 * renders ProfileCreateState. Any other value makes it read a OneShotValue of ProfileCreateEvent
 * and navigate. Both branches cast the untyped argument, so each instance must be attached to the
 * LiveData that matches its kind. State updates switch between the next button and its progress
 * indicator, and events move the user on from the profile screen.
 */
package ui.signup.profile

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.chat.externalchat.OneShotValue
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import nz.co.dravonia.app.infrastructure.utils.toErrorResult
import nz.co.dravonia.app.ui.welcome.signup.profilecreate.ProfileCreateFragment
import java.io.IOException

class ProfileCreateObserver(private val fragment: ProfileCreateFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind){
            0 -> with(fragment) {
                when (val state = p1 as ProfileCreateState) {
                    is Success -> {
                        // The button stays visible, but it is enabled only when the state reports
                        // that the fields allow moving on.
                        binding.nextButton.isEnabled = state.nextEnabled
                        binding.nextButton.setVisible(true)
                        binding.nextButtonProgress.setVisible(false)
                    }
                    is Error -> {
                        binding.nextButtonProgress.setVisible(false)
                        binding.nextButton.setVisible(true)
                        // An IOException shows the no-connectivity string. Any other throwable is
                        // mapped through toErrorResult, and the !! below requires that message to
                        // be non-null.
                        val message =
                            if (state.throwable is IOException) getString(R.string.no_connectivity_error) else toErrorResult(state.throwable).message()
                        showSnackbar(0, fragment, message!!)
                    }
                }
            }
            else -> (p1 as OneShotValue<ProfileCreateEvent?>).take()?.let { event ->
                with(fragment) {
                    // take() may return null, in which case nothing happens. Each navigate call
                    // runs only while the current destination is still profile_create_fragment, so
                    // an event that arrives after leaving that screen causes no second navigation.
                    when (event) {
                        is NavigateToPassword -> if (findNavController().currentDestination?.id == R.id.profile_create_fragment) findNavController().navigate(NavigateToPasswordCreateFragment(event.registerUser))
                        is NavigateToCountryUnavailable -> if (findNavController().currentDestination?.id == R.id.profile_create_fragment) findNavController().navigate(
                            R.id.country_unavailable_fragment,
                            bundleOf("countryCode" to event.countryCode),
                        )
                    }
                }
            }
        }

    }
}
