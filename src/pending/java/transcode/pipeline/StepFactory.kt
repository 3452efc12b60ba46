/*
 * Chooses and assembles the processing steps for one track from its kind, index and mode, drawing
 * shared resources from the receiver. Each call first fetches or creates the track's cache entry,
 * picks the source at that index, and wraps the source and the sink before branching on mode. The
 * passthrough and transcode branches hand these wrappers to a step factory and unwrap the returned
 * StepChain into a named Pipeline.
 */
package transcode.pipeline

import android.media.MediaFormat
import factories.VideoStepsFactory
import lambdas.PassThroughStepsFactory
import transcode.checks.SourcePositionCheck
import transcode.common.TrackKind
import transcode.common.TrackMode
import transcode.core.AudioStepsFactory
import transcode.core.Pipeline
import transcode.core.StepChain
import transcode.eos.ForcingEosSource
import transcode.eos.IgnoringEosSink
import transcode.tracks.TrackEntry

/** Builds the [Pipeline] for a given track based on its mode and kind. */
class StepFactory(
    private val receiver: ConnectionActionListener,
) : (TrackKind, Int, TrackMode, MediaFormat) -> Pipeline {
    override fun invoke(
        type: TrackKind,
        index: Int,
        mode: TrackMode,
        format: MediaFormat,
    ): Pipeline {
        val cache = receiver.trackCache
        // Keyed by the (kind, index) pair, so repeated calls for the same track reuse one
        // TrackEntry instead of creating another.
        val entry =
            cache.tracks.getOrPut(type to index) { TrackEntry(cache, index, type) }
        val sources = receiver.dataSources.ofType(type)
        // Throws IndexOutOfBoundsException when index is past the sources of this kind; this runs
        // before the mode check, so it applies even to MISSING and DROP.
        val source = sources[index]
        // The wrapped source carries a callback that reports this track's kind through
        // receiver.onForce.
        val signal = ForcingEosSource(source) { receiver.onForce(type) }
        val check = SourcePositionCheck(index, sources)
        val progress = IgnoringEosSink(receiver.sink, check)
        return when (mode) {
            // MISSING and DROP both produce the same step-less pipeline named Empty.
            TrackMode.MISSING -> Pipeline("Empty", emptyList())
            TrackMode.PASSTHROUGH ->
                Pipeline(
                    "PassThrough($type)",
                    (PassThroughStepsFactory(signal, type, entry, progress, 4).invoke() as StepChain).steps,
                )
            TrackMode.DROP -> Pipeline("Empty", emptyList())
            // Only TRANSCODE splits by kind; a factory result that is not a StepChain fails the
            // cast with ClassCastException.
            TrackMode.TRANSCODE ->
                when (type) {
                    TrackKind.VIDEO ->
                        Pipeline(
                            "Video",
                            (
                                VideoStepsFactory(
                                    receiver.videoOption,
                                    format,
                                    receiver.codecs,
                                    progress,
                                    signal,
                                    entry,
                                ).invoke() as StepChain
                            ).steps,
                        )
                    TrackKind.AUDIO ->
                        Pipeline(
                            "Audio",
                            (
                                AudioStepsFactory(
                                    signal,
                                    entry,
                                    receiver.audioStretcher,
                                    receiver.audioResampler,
                                    format,
                                    receiver.codecs,
                                    progress,
                                    0,
                                ).invoke() as StepChain
                            ).steps,
                        )
                }
        }
    }
}
