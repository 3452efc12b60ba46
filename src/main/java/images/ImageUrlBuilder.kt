package images

import app.analytics.MediaUrlBuilder
import nz.co.dravonia.app.infrastructure.utils.SizeOption

/**
 * Turns an image path as the API returns it (a profile or workspace picture, "/api/user/..." or a
 * media path) into the URL to load, at the given size. Paths that are not API paths (already full
 * URLs, local files) come back unchanged.
 */
object ImageUrlBuilder {
    fun build(path: String?, size: SizeOption): String? = MediaUrlBuilder().resolveMediaUrl(path, size)
}
