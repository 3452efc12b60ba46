package app.ipc;

import android.os.IInterface;

/**
 * Binder interface of a CallbackParcel: ServiceStub is its local side, ServiceProxy the side over a
 * remote binder. Both sides check transactions against DESCRIPTOR.
 */
public interface ServiceInterface extends IInterface {
    String DESCRIPTOR = "app.ipc.ServiceInterface";
}
