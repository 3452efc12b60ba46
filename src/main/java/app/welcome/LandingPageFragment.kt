/*
 * Shows the landing screen: a paged carousel with a dots indicator, a toolbar, and sign-up and
 * sign-in buttons, all bound by hand from the inflated layout. Creating the view fails fast,
 * naming the first required child that is missing. The two buttons share one click listener type,
 * told apart by index. The carousel listener shares an integer counter with the fragment.
 * startSessionPurge stops the session and clears all local data off the main thread.
 */
package app.welcome

import adapters.LandingPageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import nz.co.dravonia.app.databinding.FragmentLandingPageBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.storage.LocalStoragePurger
import app.profile.sync.SessionManager
import app.permissions.CallPreferences
import com.google.android.material.appbar.MaterialToolbar
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.carousel.CarouselPageListener
import timber.log.Timber
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.CrashlyticsLogger
import reporting.CrashReporter

class LandingPageFragment : BaseInjectedNavFragment() {
    @Inject
    lateinit var localStoragePurger: LocalStoragePurger
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher
    @Inject
    lateinit var clientSession: CallPreferences

    @Inject
    lateinit var crashReport: CrashReporter
    /**
     * Set only once onCreateView finds every view. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLandingPageBinding


    /**
     * Stops the session first, then clears all local storage on ioDispatcher inside
     * lifecycleScope, so the purge is cancelled if the fragment is destroyed before it ends.
     */
    fun startSessionPurge() {
        (clientSession as SessionManager).stop()
        lifecycleScope.launch(ioDispatcher) {
            LocalStoragePurgeJob(this@LandingPageFragment).run()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (crashReport as CrashlyticsLogger).log2("Init LandingPageFragment")
        Timber.d("onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root itself.
        val view = inflater.inflate(R.layout.fragment_landing_page, container, false)
        // Each required view is looked up in turn; missingId holds the one being looked up.
        var missingId = R.id.mainlayout
        val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
        if (layout != null) {
            missingId = R.id.pager
            val pager = ViewBindings.findChildViewById<ViewPager2>(view, missingId)
            if (pager != null) {
                missingId = R.id.dots_indicator
                val indicator = ViewBindings.findChildViewById<WormDotsIndicator>(view, missingId)
                if (indicator != null) {
                    missingId = R.id.btn_signup
                    val signup = ViewBindings.findChildViewById<Button>(view, missingId)
                    if (signup != null) {
                        missingId = R.id.btn_signin
                        val signin = ViewBindings.findChildViewById<Button>(view, missingId)
                        if (signin != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, missingId)
                            if (toolbar != null) {
                                // The binding must be assigned here because its indicator and
                                // buttons are read below.
                                binding = FragmentLandingPageBinding(
                                    view as ConstraintLayout,
                                    layout,
                                    pager,
                                    indicator,
                                    signup,
                                    signin,
                                    toolbar
                                )
                                pager.adapter = LandingPageAdapter(this)
                                val dotsIndicator = binding.dotsIndicator
                                dotsIndicator.setViewPager2(pager)
                                // A mutable integer starting at 0, handed to the page listener as
                                // state it can update.
                                val state = Ref.IntRef()
                                // Registered after the adapter is set and the indicator is
                                // attached to the same pager.
                                pager.registerOnPageChangeCallback(CarouselPageListener(state, this))
                                binding.btnSignup.setOnClickListener(AuthButtonClickListener(this, 0))
                                // The buttons get listeners with index 0 (sign-up) and 1 (sign-in),
                                // which is how the shared listener tells them apart.
                                Timber.d("deeplink = ${activity?.intent?.data}")
                                binding.btnSignin.setOnClickListener(AuthButtonClickListener(this, 1))
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId still holds that id, so if the pager
        // were absent, the message would name the pager's resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The same layout that onCreateView inflates.
     */
    override val layoutResId: Int? = R.layout.fragment_landing_page

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
