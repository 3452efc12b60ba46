/*
 * Scrolls to the last item through the scroller held by scrollState when scrollToEnd is set.
 */
package app.call.ui

import animation.ScrollAnimation
import logging.AppLogger
import scroll.AudioDeviceType

/**
 * Автоматическая прокрутка к последнему элементу при изменении состояния scrollToEnd.
 */
class ScrollToEndEffect(
    private val scrollToEnd: Boolean,
    private val items: List<Any>,
    private val scrollState: AudioDeviceType,
) {
    suspend fun run() {
        AppLogger.logger.log("LaunchedEffect scrollToEnd $scrollToEnd")
        // With the flag false or an empty list, where lastIndex would be -1, only the log line
        // runs.
        if (scrollToEnd && items.isNotEmpty()) {
            val lastIndex = items.lastIndex
            val scroller = scrollState.scroller
            // With five items the animation targets index 4 at offset 0 over 100 ms, using
            // scrollState's easing.
            scroller.scroll(
                ScrollAnimation(
                    index = lastIndex,
                    scrollOffset = 0,
                    durationMillis = 100,
                    scroller = scroller,
                    easing = scrollState.easing,
                    completion = null,
                )
            )
        }
    }
}
