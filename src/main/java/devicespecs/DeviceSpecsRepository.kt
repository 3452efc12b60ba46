package devicespecs

/** The device specs store (the row holding the device's PIN and user id), under the name the security settings read. */
typealias DeviceSpecsRepository = app.conversation6.ServiceRefHolder
