/*
 * Resume hook for UserInfoRepositoryImpl.uploadProfilePicture. It keeps the result, flags label,
 * and calls uploadProfilePicture again with a null argument and this object.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import okhttp3.MultipartBody;

public final class UploadProfilePictureContinuation extends ContinuationImpl {

    public final UserInfoRepositoryImpl repository;

    /**
     * imagePath, builder and value are public and mutable and are not written by this class.
     */
    public String imagePath;
    public MultipartBody.Builder builder;
    public Object value;
    public Object result;
    public int label;

    public UploadProfilePictureContinuation(UserInfoRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Label 1 becomes -2147483647 with its low bits preserved.
        this.label |= Integer.MIN_VALUE;
        return this.repository.uploadProfilePicture(null, this);
    }
}
