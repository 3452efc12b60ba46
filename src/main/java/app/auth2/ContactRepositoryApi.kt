package app.auth2

/**
 * The contact directory as the graph hands it out to the network screen (implemented by
 * app.auth2.ContactRepository).
 */
interface ContactRepositoryApi
