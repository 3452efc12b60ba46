/*
 * Keeps the paused state of ChatSettingsViewModel.loadAllowExternal, so it can resume with the
 * awaited result.
 */
package app.contacts4;

public final class LoadAllowExternalContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChatSettingsViewModel cachedOwner;
    public int label;
    public Object result;
    public final ChatSettingsViewModel owner;

    public LoadAllowExternalContinuation(ChatSettingsViewModel owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // Re-enters the owner's method with this object, which carries the stored result and
        // label.
        return this.owner.loadAllowExternal(this);
    }
}
