/*
 * Wraps lambdas as Function1 values so they can be passed wherever a selector function is
 * expected. Each selector casts its argument to the type it needs, so passing any other type
 * throws ClassCastException.
 */
package app.videocall

import call.model.VideoCallParticipant
import app.model2.VideoCallParticipantModel

/**
 * Selectors that turn call participants into labels or sort keys.
 */
class ParticipantSelector(private val labelExtractor: (Any?) -> Any?)
    : Function1<Any?, Any?> {
    /**
     * Hands the item straight to the wrapped lambda without checking it.
     */
    override fun invoke(item: Any?): Any? = labelExtractor(item)
    companion object {
        // The label is the string form of the participant's video canvas.
        val videoCanvasLabel = ParticipantSelector { (it as VideoCallParticipant).videoCanvas.toString() }
        val userKeyLabel = ParticipantSelector { (it as VideoCallParticipantModel).userKey }
        val textLabel = ParticipantSelector { it.toString() }
        // Returns a Boolean rather than a label, so it can serve as a filter that drops the local
        // user.
        val notMyself = ParticipantSelector { !(it as VideoCallParticipant).isMyself }
        val firstName = ParticipantSelector { (it as VideoCallParticipant).firstName }
        val lastName = ParticipantSelector { (it as VideoCallParticipant).lastName }
    }
}
