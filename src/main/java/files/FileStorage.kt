package files

/**
 * The app's file store as the graph hands it to activities (their eventLogger) and to
 * InboundVideoCallService (app.media2.LocalMediaFileManager). None of its holders calls a member of it.
 */
interface FileStorage
