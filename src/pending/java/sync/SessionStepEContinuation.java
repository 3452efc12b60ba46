/*
 * Holds state for re-entering PreviewNotificationUseCase.checkPreviewNotification: a saved use
 * case, the last result and a label. j records the result, ORs Integer.MIN_VALUE into label and
 * returns checkPreviewNotification's result unwrapped, passing only itself.
 */
package sync;

public final class SessionStepEContinuation extends ub.c_2 {
    public PreviewNotificationUseCase savedUseCase;
    public Object result;
    public int label;
    public final PreviewNotificationUseCase previewNotificationUseCase;

    public SessionStepEContinuation(PreviewNotificationUseCase previewNotificationUseCase, sb.e_2 continuation) {
        super(continuation);
        this.previewNotificationUseCase = previewNotificationUseCase;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.previewNotificationUseCase.checkPreviewNotification(this);
    }
}
