package sync;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Deletes the file at filePath and logs the outcome; each invoke runs on a fresh instance.
 */
public final class GroupPhotoDeleteJob extends ub.i_2 implements Function2 {
    public final String filePath;

    public Object scope;

    public GroupPhotoDeleteJob(String str, sb.e_2 continuation) {
        super(2, continuation);
        this.filePath = str;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        // The copy keeps the same filePath and takes obj as its scope, so the receiver itself is
        // never reused.
        GroupPhotoDeleteJob groupPhotoDeleteJob = new GroupPhotoDeleteJob(this.filePath, continuation);
        groupPhotoDeleteJob.scope = obj;
        return groupPhotoDeleteJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new job for these arguments and runs j on it with Unit.
        return ((GroupPhotoDeleteJob) g((Mb.C_2) obj, (sb.e_2) obj2)).j(Unit.a);
    }

    @Override
    public final Object j(Object obj) {
        tb.a_2 suspended = tb.a_2.COROUTINE_SUSPENDED;
        app.util4.R2_2.n(obj);
        Mb.C_2 coroutineScope = (Mb.C_2) this.scope;
        File file = new File(this.filePath);
        // File.delete reports failure by returning false rather than throwing, for example when
        // the file is missing or is a non-empty directory.
        boolean deleted = file.delete();
        StringBuilder message = new StringBuilder("delete group photo at ");
        message.append(this.filePath);
        message.append(" : ");
        message.append(deleted);
        // The path and the boolean outcome are logged; a failed delete is not raised to the
        // caller.
        cg.c_2.a.a(message.toString());
        return Unit.a;
    }
}
