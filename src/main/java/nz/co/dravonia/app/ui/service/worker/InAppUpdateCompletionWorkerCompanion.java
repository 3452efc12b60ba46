package nz.co.dravonia.app.ui.service.worker;

/**
 * Companion of InAppUpdateCompletionWorker (InAppUpdateCompletionWorker.Companion). No caller reads a
 * member of it: the worker is built by the worker factory and enqueued by its class, so it holds no
 * members of its own.
 */
public final class InAppUpdateCompletionWorkerCompanion {
}
