package app.sync2;

/**
 * Continuation for a suspended NotificationLogStore.updateNotificationStatus call. Its fields keep
 * that call's key, inputs and new status across suspension, while label and result carry the
 * resume point and resumed value.
 */
public final class SecondStepContinuation extends ub.c_2 {
    public String key;
    public Object input1;
    public Object input2;
    public Object input3;
    public Object input4;
    public Object input5;
    public Object input6;
    public Object newStatus;
    public final NotificationLogStore owner;
    public int label;
    public Object result;
    public NotificationLogStore service;

    public SecondStepContinuation(NotificationLogStore notificationLogStore, sb.e_2 continuation) {
        super(continuation);
        this.owner = notificationLogStore;
    }

    @Override
    public final Object j(Object obj) {
        // The resumed value is saved first, because the re-entered call reads it from this object.
        this.result = obj;
        // The top bit of label is set, and updateNotificationStatus is called again with this
        // object as its continuation and nulls for all eight other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateNotificationStatus(null, null, null, null, null, null, null, null, this);
    }
}
