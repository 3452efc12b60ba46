package app.auth2

/**
 * The type the graph hands out for the checked patient-data request (sync.CheckedRequest): it
 * loads a patient's data only when an id is given and the device is online.
 */
interface RequestSource
