package app.sync2;

/**
 * Continuation for a suspended NotificationLogStore.backfillEntry call. It keeps that call's key,
 * name, value and pending object, plus its resume label and result.
 */
public final class ThirdStepContinuation extends ub.c_2 {
    public String key;
    public String name;
    public String value;
    public Object pending;
    public final NotificationLogStore owner;
    public int label;
    public Object result;
    public NotificationLogStore service;

    public ThirdStepContinuation(NotificationLogStore notificationLogStore, sb.e_2 continuation) {
        super(continuation);
        this.owner = notificationLogStore;
    }

    @Override
    public final Object j(Object obj) {
        // The resumed value is stored before the call is re-entered.
        this.result = obj;
        // The top bit of label is set, and backfillEntry is re-entered with nulls for its four
        // other arguments and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.backfillEntry(null, null, null, null, this);
    }
}
