/*
 * Lists the two media kinds, each mapping to its own display string resource.
 */
package nz.co.dravonia.app.infrastructure.models.response

import androidx.annotation.StringRes
import nz.co.dravonia.app.R

enum class MediaType {
    Photo {
        override fun stringRes(): Int {
            return R.string.media_type_photo
        }
    },
    Video {
        override fun stringRes(): Int {
            return R.string.media_type_video
        }
    };

    /**
     * Each constant must override this, and the annotation lets lint check that the result is a
     * string resource ID.
     */
    @StringRes
    abstract fun stringRes(): Int
}
