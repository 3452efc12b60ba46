/*
 * Acts as the local Binder endpoint for a CallbackParcel. It is attached under
 * ServiceInterface.DESCRIPTOR, so queryLocalInterface in the same process returns it directly. For
 * transaction code 1 it reads an int result code and an optional Bundle, then calls the owning
 * parcel's onResult.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceStub extends Binder implements ServiceInterface {
    public final CallbackParcel callback;
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ServiceStub(CallbackParcel callbackParcel) {
        super();
        this.callback = callbackParcel;
        // Attaching the interface is what allows queryLocalInterface to return this stub instead
        // of a proxy in the same process.
        attachInterface(this, ServiceInterface.DESCRIPTOR);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws
            RemoteException {
        return onTransactImpl(i, parcel, parcel2, i2);
    }

    public final boolean onTransactImpl(int i, Parcel parcel, Parcel parcel2, int i2) throws
            RemoteException {
        String str = ServiceInterface.DESCRIPTOR;
        // Codes 1 through 0x00ffffff are the user transaction range. enforceInterface throws if
        // the caller wrote a different interface token at the start of the parcel.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // interface descriptor query
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        if (i != 1) {
            // Codes other than 1 and the descriptor query fall through to Binder's default
            // handling.
            return super.onTransact(i, parcel, parcel2, i2);
        }
        int readInt = parcel.readInt();
        // An int flag marks whether a Bundle follows: 0 means null, and any other value means the
        // Bundle is read from the parcel.
        Bundle bundle = (parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) :
                null);
        CallbackParcel callbackParcel = this.callback;
        callbackParcel.onResult(readInt, bundle);
        return true;
    }
}
