package app.support

import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus

/**
 * What the build needs of the R8-merged `AppHelpers` (pending, `AppHelpers.kt`): the
 * type the message repository is handed, and the call status column's converter. The call models'
 * mappings are `app.mapper.CallModelMapper`.
 */
class AppHelpers {

    companion object {
        /**
         * The stored integer is an enum index, so values outside 0 until the constant count throw
         * ArrayIndexOutOfBoundsException, and reordering VideoCallStatus changes the meaning of
         * stored rows.
         */
        @JvmStatic
        fun toVideoCallStatus(integer: Int?): VideoCallStatus? = integer?.let { VideoCallStatus.values()[it] }
    }
}
