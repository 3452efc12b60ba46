package transcode.source

/**
 * A media source the transcoding pipeline reads tracks from. [key] identifies the source, so
 * sources with equal keys are treated as one.
 */
interface TrackSource {
    fun key(): Any
}
