package tasks

/** A unit of blocking work that runIoTask runs on the IO dispatcher. */
fun interface CancellableCallTask {
    fun run()
}
