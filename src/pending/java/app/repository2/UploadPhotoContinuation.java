package app.repository2;

// Suspend state of MessageRepositoryImpl.uploadPhoto.
public final class UploadPhotoContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final MessageRepositoryImpl owner;

    public UploadPhotoContinuation(MessageRepositoryImpl owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        this.result = outcome;
        // Adds the sign bit without clearing other state bits, then uploadPhoto receives this
        // object again.
        this.state |= Integer.MIN_VALUE;
        return owner.uploadPhoto(null, null, this);
    }
}
