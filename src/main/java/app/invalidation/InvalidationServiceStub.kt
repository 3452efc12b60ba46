/*
 * Serves Room's multi-instance invalidation binder interface on behalf of a
 * MultiInstanceInvalidationService. Incoming transactions go from onTransact to
 * dispatchTransaction, which unmarshals arguments and calls registerCallback, unregisterCallback
 * or broadcastInvalidation. These three share the service's callbackList, maxClientId and
 * clientNames, and each reads or changes them only while holding the callbackList lock. A client
 * registers first to get a nonzero id tied to a name, then broadcasts table names under that id to
 * the other clients with the same name. The file-level suppression lets this class reach service
 * members that are otherwise not visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invalidation

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.IMultiInstanceInvalidationService
import androidx.room.MultiInstanceInvalidationService

public class InvalidationServiceStub(private val service: MultiInstanceInvalidationService) :
        Binder(), IMultiInstanceInvalidationService {
    init {
        // Binding this object to the descriptor lets queryLocalInterface return it directly to
        // callers in the same process.
        attachInterface(this, IMultiInstanceInvalidationService.DESCRIPTOR)
    }

    public override fun asBinder(): IBinder {
        return this
    }

    public override fun registerCallback(callback: IMultiInstanceInvalidationCallback, name: String?): Int {
        if (name == null) {
            return 0
        }
        val _result: Int
        synchronized (service.callbackList) {
            // The id is reserved before registering and given back if registration fails, so ids
            // stay consecutive. Example: with maxClientId 4 the new client gets 5; on failure
            // maxClientId returns to 4 and 0 is returned.
            ++service.maxClientId
            val _tmpClientId: Int = service.maxClientId
            val _registered: Boolean = service.callbackList.register(callback, _tmpClientId)
            if (_registered) {
                service.clientNames.put(_tmpClientId, name)
                _result = _tmpClientId
            } else {
                --service.maxClientId
                _result = 0
            }
        }
        return _result
    }

    public override fun unregisterCallback(callback: IMultiInstanceInvalidationCallback, clientId: Int) {
        // The name is removed by id, separately from the callback, so the id passed in must match
        // the one registration returned.
        synchronized (service.callbackList) {
            service.callbackList.unregister(callback)
            service.clientNames.remove(clientId)
        }
    }

    public override fun broadcastInvalidation(clientId: Int, tables: Array<String>) {
        synchronized (service.callbackList) {
            // A sender whose id has no name, such as an unregistered one, reaches nobody.
            val name: String? = service.clientNames.get(clientId)
            if (name == null) {
                return
            }
            // Every beginBroadcast must be paired with finishBroadcast, which is why the catch
            // below finishes the broadcast before rethrowing.
            val callbackCount: Int = service.callbackList.beginBroadcast()
            for (i in 0 until callbackCount) {
                try {
                    val targetClientId: Int = service.callbackList.getBroadcastCookie(i) as Int
                    val targetName: String? = service.clientNames.get(targetClientId)
                    // Only other clients with the same name are notified. Example: clients 3 and 5
                    // named "a" and client 7 named "b"; a broadcast from 3 reaches only 5.
                    if (clientId != targetClientId && name == targetName) {
                        try {
                            val callback: IMultiInstanceInvalidationCallback = service.callbackList.getBroadcastItem(
                                    i,
                            )
                            callback.onInvalidation(tables)
                        } catch (e: RemoteException) {
                            // A failing remote callback is skipped
                        }
                    }
                } catch (e: Throwable) {
                    service.callbackList.finishBroadcast()
                    throw e
                }
            }
            service.callbackList.finishBroadcast()
        }
    }

    public override fun onTransact(
        code: Int,
        data: Parcel,
        reply: Parcel?,
        flags: Int,
    ): Boolean {
        return dispatchTransaction(code, data, reply, flags)
    }

    public fun dispatchTransaction(
        code: Int,
        data: Parcel,
        reply: Parcel?,
        flags: Int,
    ): Boolean {
        // For codes 1 to 16777215 the caller's interface token must match the descriptor before
        // any arguments are read.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(IMultiInstanceInvalidationService.DESCRIPTOR)
        }
        // This code only asks for the interface descriptor, so nothing is read from data.
        if (code == 1598968902) {
            reply!!.writeString(IMultiInstanceInvalidationService.DESCRIPTOR)
            return true
        }
        // Arguments are read in order: a callback binder, then the name. A local callback is used
        // as is, a remote one is wrapped in a CallbackProxy. The reply holds the no-exception
        // header, then the id.
        if (code == 1) {
            val _arg0: IMultiInstanceInvalidationCallback?
            val _binder: IBinder? = data.readStrongBinder()
            if (_binder != null) {
                val _iin: IInterface? = _binder.queryLocalInterface(
                        IMultiInstanceInvalidationCallback.DESCRIPTOR,
                )
                if (
                        _iin is IMultiInstanceInvalidationCallback
                ) {
                    _arg0 = _iin
                } else {
                    val _proxy = CallbackProxy()
                    _arg0 = _proxy
                    _proxy.remote = _binder
                }
            } else {
                _arg0 = null
            }
            val _arg1: String? = data.readString()
            val _result: Int = registerCallback(_arg0!!, _arg1)
            reply!!.writeNoException()
            reply.writeInt(_result)
            return true
        } else if (code == 2) {
            val _arg0: IMultiInstanceInvalidationCallback?
            val _binder: IBinder? = data.readStrongBinder()
            if (_binder != null) {
                val _iin: IInterface? = _binder.queryLocalInterface(
                        IMultiInstanceInvalidationCallback.DESCRIPTOR,
                )
                if (
                        _iin is IMultiInstanceInvalidationCallback
                ) {
                    _arg0 = _iin
                } else {
                    val _proxy = CallbackProxy()
                    _arg0 = _proxy
                    _proxy.remote = _binder
                }
            } else {
                _arg0 = null
            }
            val _arg1: Int = data.readInt()
            unregisterCallback(_arg0!!, _arg1)
            reply!!.writeNoException()
            return true
        } else if (code == 3) {
            // Reads the sender id before the table array, and writes nothing to the reply.
            val _arg1: Int = data.readInt()
            val _arg0: Array<String>? = data.createStringArray()
            broadcastInvalidation(_arg1, _arg0!!)
            return true
        } else {
            // Any other code falls back to the default Binder handling.
            return super.onTransact(code, data, reply, flags)
        }
    }

    public companion object {
            public const val transactionBase: Int = 0
            }
}
