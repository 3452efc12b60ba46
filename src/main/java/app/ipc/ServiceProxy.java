package app.ipc;

import android.os.IBinder;

/**
 * ServiceInterface over a binder from another process; CallbackParcel sets remote when it
 * unparcels such a binder.
 */
public final class ServiceProxy implements ServiceInterface {
    public IBinder remote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
