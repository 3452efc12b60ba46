package transcode.pipeline

import transcode.source.TrackSource

/** Maps a [TrackSource] to its key ([TrackSource.key]). */
class ChannelKeyProvider : (TrackSource) -> Any {
    override fun invoke(it: TrackSource): Any = it.key()

    companion object {
        // Shared instance; the class holds no fields, so one object can serve every caller.
        val instance: (TrackSource) -> Any = ChannelKeyProvider()
    }
}
