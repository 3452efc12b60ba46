/*
 * Describes a connection between users with an optional state and maps it to a local state for the
 * logged-in user. It also writes itself to a Parcel field by field. writeToParcel and CREATOR must
 * use the same field order and the same null flag.
 */
package nz.co.dravonia.app.infrastructure.models

import android.os.Parcel
import android.os.Parcelable
import app.data.LocalConnectionState
import java.util.Date

data class Connection (
    val id: String,
    val userId: String,
    val createdBy: String,
    val lastModifiedOnUtc: Date?,
    val state: ConnectionState?
) : Parcelable {

    /**
     * Accepted maps to Connected. Pending maps to PendingByMe when the logged-in user created it,
     * otherwise to Pending. A null or any other state maps to Disconnected.
     */
    fun toLocalState(): LocalConnectionState {
        return when(state) {
            ConnectionState.Accepted -> LocalConnectionState.Connected
            ConnectionState.Pending -> {
                if(LoggedInUser.userId == createdBy){
                    LocalConnectionState.PendingByMe
                }
                else{
                    LocalConnectionState.Pending
                }
            }
            else -> LocalConnectionState.Disconnected
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(createdBy)
        parcel.writeSerializable(lastModifiedOnUtc)
        // Writes a 0 flag for a null state, or a 1 followed by the enum name, so the reader knows
        // whether a name string follows.
        parcel.run {
            if(state == null){
                writeInt(0)
            }
            else{
                writeInt(1)
                writeString(state.name)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Connection> {
        override fun createFromParcel(parcel: Parcel): Connection {
            // Reads in the same order as writeToParcel. The !! throws if one of the three id
            // strings was written as null.
            return Connection(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date?,
                parcel.run { if (readInt() == 0) null else ConnectionState.valueOf(readString()!!) }
            )
        }

        override fun newArray(size: Int): Array<Connection?> {
            return arrayOfNulls(size)
        }
    }

}
