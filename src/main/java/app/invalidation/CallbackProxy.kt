package app.invalidation

import android.os.IBinder
import android.os.Parcel
import androidx.room.IMultiInstanceInvalidationCallback

/**
 * Client side of an invalidation callback living in another process: each call is written to a
 * parcel and sent one-way through [remote].
 */
class CallbackProxy : IMultiInstanceInvalidationCallback {
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote

    override fun onInvalidation(tables: Array<String>) {
        val data = Parcel.obtain()
        try {
            data.writeInterfaceToken(IMultiInstanceInvalidationCallback.DESCRIPTOR)
            data.writeStringArray(tables)
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
