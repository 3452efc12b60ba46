package androidx.activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.b_2;
import androidx.activity.result.contract.ActivityResultContract;

public final class f_2 implements Runnable {
    public final g_2 c;
    public final int a;
    public final ActivityResultContract.SynchronousResult b;

    /**
     * Creates a Runnable for callbacks on the synchronous result.
     *
     * @param c the registry to callback upon
     * @param a the code the registered key is looked up by
     * @param b the result
     */
    public f_2(
            g_2 c,
            int a,
            ActivityResultContract.SynchronousResult b) {
        
        this.c = c;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        Object result = b.a;
        ActivityResultRegistry registry = this.c;
        String string = (String) registry.a.get(this.a);
        // Unknown code: the result is discarded.
        if (string != null) {
            b_2 holder = (b_2) registry.e.get(string);
            if (holder != null) {
                ActivityResultCallback callback = holder.a;
                if (callback != null) {
                    // Delivers at most once: the key is taken out of d, and a key absent from d
                    // drops the result.
                    if (registry.d.remove(string)) {
                        callback.a(result);
                    }

                    return;
                }
            }

            // No callback yet: the key is dropped from g and the result kept in f.
            registry.g.remove(string);
            registry.f.put(string, result);
        }
    }


}
