/*
 * A Parcelable that carries a result callback across a Binder boundary as a strong binder. When it
 * is read back, the binder becomes a ServiceInterface: the local object itself if it lives in this
 * process, or otherwise a ServiceProxy that wraps the remote binder. On the side that writes it
 * first, a ServiceStub is created lazily, and that stub routes incoming transactions to this
 * object's onResult. Here onResult does nothing unless a subclass overrides it.
 */
package app.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class CallbackParcel implements Parcelable {
    public ServiceInterface callback;
    public static final Parcelable.Creator<CallbackParcel> CREATOR =
            new Parcelable.Creator<CallbackParcel>() {
                @Override
                public CallbackParcel createFromParcel(Parcel parcel) {
                    return new CallbackParcel(parcel);
                }

                @Override
                public CallbackParcel[] newArray(int size) {
                    return new CallbackParcel[size];
                }
            };

    public CallbackParcel(Parcel parcel) {
        ServiceInterface a;
        IBinder readStrongBinder = parcel.readStrongBinder();
        int defaultFlags = ServiceStub.DEFAULT_FLAGS;
        if (readStrongBinder == null) {
            a = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(
                    ServiceInterface.DESCRIPTOR);
            // queryLocalInterface returns an object only for a binder in this process that has an
            // interface attached under this descriptor. Every other binder is wrapped in a proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ServiceInterface)
            ) {
                ServiceProxy serviceProxy = new ServiceProxy();
                serviceProxy.remote = readStrongBinder;
                a = serviceProxy;
            } else {
                a = (ServiceInterface) queryLocalInterface;
            }
        }
        this.callback = a;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public void onResult(int i, Bundle bundle) {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The lock makes concurrent writes create a single stub, so every parcel written from this
        // object carries the same binder.
        synchronized (this) {
            try {
                if (this.callback == null) {
                    this.callback = new ServiceStub(this);
                }
                parcel.writeStrongBinder(this.callback.asBinder());
            } catch (Throwable th) {
                throw th;
            }
        }
    }

}
