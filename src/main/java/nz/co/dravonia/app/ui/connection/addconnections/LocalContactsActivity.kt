/*
 * Shows a layout with one container and, on first creation, adds an AddColleaguesFragment to it,
 * passing on the selected emails from the launching intent.
 */
package nz.co.dravonia.app.ui.connection.addconnections

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.connections2.AddColleaguesFragment
import videocall.VideoCallBaseActivity
import androidx.viewbinding.ViewBindings

class LocalContactsActivity : VideoCallBaseActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val view = layoutInflater.inflate(2131558448, null, false)
		if (ViewBindings.findChildViewById<FrameLayout>(view, 2131362796) == null) {
			throw NullPointerException(
				"Missing required view with ID: " + view.resources.getResourceName(2131362796)
			)
		}
		setContentView(view as LinearLayout)

		// A missing extra becomes an empty list, so the fragment always gets a list.
		val emails = intent
			.getStringArrayListExtra("extra.selected.emails")
			?.toList()
			?: listOf()
		// After recreation the fragment manager restores the fragment on its own, so adding it
		// again would create a duplicate.
		if (savedInstanceState == null) {
			val fragment: Fragment = AddColleaguesFragment()
			fragment.arguments = bundleOf("extra.selected.emails" to ArrayList(emails))
			supportFragmentManager.beginTransaction()
				.add(2131362796, fragment)
				.commit()
		}
	}

	companion object {
		const val defaultTab = 0
	}
}
