/*
 * Wraps a continuation so its result is delivered at most once, whether resumeWith runs before or
 * after the caller asks for the result. One volatile result field, changed only by
 * compare-and-set, moves from UNDECIDED either to a stored value (resume came first) or to
 * COROUTINE_SUSPENDED (the caller asked first). It then moves from COROUTINE_SUSPENDED to RESUMED
 * when the value is forwarded to the delegate. The atomic swaps let resumeWith race with
 * getOrThrowResult on another thread.
 */
package coroutine.context;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;


public final class SafeContinuation implements Continuation, CoroutineStackFrame {
    /**
     * The updater finds the result field by name and needs it to stay volatile; renaming it or
     * dropping volatile makes newUpdater throw when the class loads.
     */
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation delegate;
    /**
     * Holds UNDECIDED, COROUTINE_SUSPENDED, RESUMED, or the resume value itself, which may be a
     * Result.Failure.
     */
    private volatile Object result;

    /**
     * Starts in the given state; for example, starting at COROUTINE_SUSPENDED makes the first
     * resumeWith go straight to the delegate.
     */
    public SafeContinuation(CoroutineSingletons coroutineState, Continuation continuation) {
        this.delegate = continuation;
        this.result = coroutineState;
    }

    public SafeContinuation(Continuation continuation) {
        CoroutineSingletons coroutineState = CoroutineSingletons.UNDECIDED;
        this.delegate = continuation;
        this.result = coroutineState;
    }

    @Override // coroutine.context.Continuation
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override // kotlin.coroutines.jvm.internal.CoroutineStackFrame
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        if (!(continuation instanceof CoroutineStackFrame)) {
            continuation = null;
        }
        return (CoroutineStackFrame) continuation;
    }

    @Override // kotlin.coroutines.jvm.internal.CoroutineStackFrame
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    public final Object getOrThrowResult() {
        Object value;
        Object current = this.result;
        CoroutineSingletons coroutineState = CoroutineSingletons.UNDECIDED;
        if (current == coroutineState) {
            // Not resumed yet: mark as suspended so a later resume goes to the delegate
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = RESULT_UPDATER;
            CoroutineSingletons coroutineState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            do {
                // If resumeWith stores its value between the read and this swap, the swap fails
                // and the loop ends, so that stored value is read and handled below.
                if (atomicReferenceFieldUpdater.compareAndSet(this, coroutineState, coroutineState2)) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } while (atomicReferenceFieldUpdater.get(this) == coroutineState);
            value = this.result;
        } else {
            value = current;
        }
        // RESUMED means the delegate already received the value, so only the suspend marker comes
        // back here.
        if (value == CoroutineSingletons.RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // A stored plain value is returned as it is, while a Result.Failure has its exception
        // thrown to the caller instead.
        if (!(value instanceof Result.Failure)) {
            return value;
        }
        throw sneakyThrow(((Result.Failure) value).exception);
    }

    @Override // coroutine.context.Continuation
    public final void resumeWith(Object obj) {
        // After a lost compare-and-set, starts again from a fresh read, because the state it lost
        // to decides which branch applies next.
        while (true) {
            Object current = this.result;
            CoroutineSingletons coroutineState = CoroutineSingletons.UNDECIDED;
            if (current == coroutineState) {
                // Resumed before the caller asked for the result: just store it
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = RESULT_UPDATER;
                do {
                    if (atomicReferenceFieldUpdater.compareAndSet(this, coroutineState, obj)) {
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(this) == coroutineState);
            } else {
                CoroutineSingletons coroutineState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (current == coroutineState2) {
                    // Caller already suspended: forward the result to the delegate once
                    AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2 = RESULT_UPDATER;
                    CoroutineSingletons coroutineState3 = CoroutineSingletons.RESUMED;
                    do {
                        // Only the thread that wins this swap calls the delegate; a racing second
                        // resume then sees RESUMED and fails below.
                        if (atomicReferenceFieldUpdater2.compareAndSet(this, coroutineState2, coroutineState3)) {
                            this.delegate.resumeWith(obj);
                            return;
                        }
                    } while (atomicReferenceFieldUpdater2.get(this) == coroutineState2);
                } else {
                    // Reached when the field already holds a stored value or RESUMED, so any
                    // second resume throws.
                    throw new IllegalStateException("Already resumed");
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
