/*
 * Binds a screen of three clickable rows, a toolbar, an error banner and a progress bar, starts
 * loading the view model, and shows the progress bar only while its state is loading. onCreate
 * binds every view before using any of them: it starts viewModel.load(), sets the content view and
 * action bar, attaches one ColleaguesClickListener per row (told apart by index), hides the
 * banner, and starts the state collector. The activity closes with RESULT_OK when the event bus
 * delivers a NotificationDismissed event.
 */
package nz.co.dravonia.app.ui.connection.addconnections

import app.conversation4.ActivityInjector
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.consent.state.ViewStateLoading
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import app.connections2.AddColleaguesViewModel
import app.connections2.ColleaguesClickListener
import app.connections2.load
import app.conversations.events.NotificationDismissed
import app.conversations.events.NotificationEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.utils.ViewUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.repository2.SessionMarker
import nz.co.dravonia.app.databinding.ActivityAddColleaguesBinding
import androidx.viewbinding.ViewBindings

class AddColleaguesActivity : ActivityInjector(12) {
	/**
	 * Created through the activity's default factory, so it survives configuration changes and
	 * load() may run again on each new onCreate.
	 */
	val viewModel: AddColleaguesViewModel by viewModels()
	lateinit var binding: ActivityAddColleaguesBinding

	@Inject
	lateinit var pendingConnections: SessionMarker

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val view = layoutInflater.inflate(2131558428, null, false)
		// Binds every child view, reporting the first one that is missing.
		var id = 2131361908
		val button = ViewBindings.findChildViewById<Button>(view, id)
		if (button != null) {
			id = 2131361909
			val inviteLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
			if (inviteLayout != null) {
				id = 2131361911
				val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
				if (toolbar != null) {
					id = 2131362201
					val contactsLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
					if (contactsLayout != null) {
						id = 2131362206
						val connectionErrorBanner = ViewBindings.findChildViewById<ComposeView>(view, id)
						if (connectionErrorBanner != null) {
							id = 2131362421
							val textView = ViewBindings.findChildViewById<TextView>(view, id)
							if (textView != null) {
								id = 2131363238
								val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
								if (progressBar != null) {
									id = 2131363430
									val shareLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
									if (shareLayout != null) {
										binding = ActivityAddColleaguesBinding(
											view as RelativeLayout, button, inviteLayout, toolbar,
											contactsLayout, connectionErrorBanner, textView, progressBar,
											shareLayout,
										)
										// The launch does not wait for load(), so setup goes on at
										// once, and the coroutine is cancelled if the activity is
										// destroyed first.
										lifecycleScope.launch {
											viewModel.load()
										}
										setContentView(binding.root)
										setSupportActionBar(binding.toolbar)
										supportActionBar?.setDisplayHomeAsUpEnabled(true)

										// The three rows share one listener class, and the integer
										// alone picks the action each one takes.
										binding.inviteLayout.setOnClickListener(ColleaguesClickListener(this, 0))
										binding.contactsLayout.setOnClickListener(ColleaguesClickListener(this, 1))
										binding.shareLayout.setOnClickListener(ColleaguesClickListener(this, 2))

										val pd = binding.connectionErrorBanner
										// The banner starts hidden, and nothing in this activity
										// shows it again.
										ViewUtils.setVisible(pd, false)

										// The progress bar is visible only while the state is
										// loading. Updates apply only while the activity is
										// resumed.
										viewModel.state.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
											.onEach { state ->
												binding.progressBar.visibility =
													if (state is ViewStateLoading) View.VISIBLE else View.GONE
											}
											.launchIn(lifecycleScope)
										return
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; id still holds that view's id because it is
		// set before each lookup.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageReceived(event: NotificationEvent) {
		// Other NotificationEvent types fall through the when and are ignored.
		when (event) {
			is NotificationDismissed -> {
				// The result is set before finish so that the caller receives RESULT_OK.
				setResult(RESULT_OK)
				finish()
			}
		}
	}

	companion object {
		const val defaultFlag = 0
	}
}
