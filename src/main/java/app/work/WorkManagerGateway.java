package app.work;

/**
 * Schedules the app's background work with WorkManager. Its users cast it to the scheduler that
 * implements it (InactivityWorkScheduler.enqueueInactivityCheck).
 */
public interface WorkManagerGateway {
}
