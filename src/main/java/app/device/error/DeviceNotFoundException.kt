package app.device.error

/**
 * The failure a device update gives when the server no longer knows the device (HTTP 404): the
 * shared [SingletonThrowableA], which DeviceRegistrar checks for to register the device again.
 */
val DeviceNotFoundException: SingletonThrowableA
    get() = SingletonThrowableA.EMPTY
