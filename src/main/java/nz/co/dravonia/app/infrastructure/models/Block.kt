/*
 * Parcelable block state for an id, with the time it was last modified.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Block(val id: String, val isBlocked: Boolean, val lastModifiedOnUtc: Date) :
    Parcelable
