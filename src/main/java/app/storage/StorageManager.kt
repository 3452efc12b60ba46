package app.storage

/**
 * The in-app review interactor as the app's start/stop observer holds it (the graph's
 * storageManager binding); the foreground sync reads it as app.interactor.InAppReviewInteractorImpl.
 * None of its holders calls a member of it.
 */
interface StorageManager
