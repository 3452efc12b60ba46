/*
 * Continuation for MediaRemoteDataSource.getExportOptions, whose return is typed Serializable and
 * may be the COROUTINE_SUSPENDED marker. j keeps the resume value, sets label's top bit, calls
 * getExportOptions(this), and wraps any non-marker result in a new ob.f_2.
 */
package app.conversation;

import java.io.Serializable;

public final class SerializableContinuation extends ub.c_2 {

    public Object result;
    public int label;

    public final MediaRemoteDataSource mediaRemoteDataSource;

    public SerializableContinuation(MediaRemoteDataSource mediaRemoteDataSource, sb.e_2 continuation) {
        super(continuation);
        this.mediaRemoteDataSource = mediaRemoteDataSource;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable exportOptions = this.mediaRemoteDataSource.getExportOptions(this);
        return exportOptions == tb.a_2.COROUTINE_SUSPENDED ? exportOptions : new ob.f_2(exportOptions);
    }
}
