/*
 * Shows one carousel page. It inflates the page layout and fills its title and text from the
 * string resources of the page type read from the fragment's arguments.
 */
package app.ui.carousel

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import nz.co.dravonia.app.R

/**
 * One landing page carousel page. Its CarouselType comes in the arguments under
 * "key.carousel.type" (AppDispatcher.newCarouselFragment builds it).
 */
class CarouselFragment : Fragment() {

    /**
     * Read anew on each access. requireArguments throws when no arguments were set, and a missing
     * or non-CarouselType value falls back to MESSAGING.
     */
    private val carouselType: CarouselType
        get() {
            val args = requireArguments()
            // API 33 added the typed getSerializable; older releases use the untyped one with a
            // safe cast.
            val type = if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("key.carousel.type", CarouselType::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("key.carousel.type") as? CarouselType
            }
            return type ?: CarouselType.MESSAGING
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_carousel, container, false)
        val type = carouselType
        view.requireViewById<TextView>(R.id.carouselTitle).setText(type.titleRes)
        view.requireViewById<TextView>(R.id.carouselText).setText(type.textRes)
        return view
    }
}
