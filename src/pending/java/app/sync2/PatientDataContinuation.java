/*
 * Continuation for a suspended NotificationLogStore.insertNotificationLog call. Its public fields
 * hold that call's values between suspensions, label holds the resume point and result holds the
 * value it resumes with.
 */
package app.sync2;

public final class PatientDataContinuation extends ub.c_2 {
    public String userId;
    public String title;
    public String mediaId;
    public NotificationLogStore repository;
    public boolean flagSaved;
    public String name;
    public String patientId;
    public final NotificationLogStore owner;
    public int label;
    public Object result;
    public String token;

    public PatientDataContinuation(NotificationLogStore notificationLogStore, sb.e_2 continuation) {
        super(continuation);
        this.owner = notificationLogStore;
    }

    @Override
    public final Object j(Object obj) {
        // The resumed value is stored before re-entry so that insertNotificationLog can read it
        // from this object.
        this.result = obj;
        // The top bit of label is set before insertNotificationLog is re-entered with this object
        // as its continuation, passing null and false for every other argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.insertNotificationLog(null, null, null, null, null, null, false, this);
    }
}
