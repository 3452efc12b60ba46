package app.internal;

import android.content.Context;
import android.os.Trace;

import androidx.appcompat.widget.w1_2;

import app.components.ContactActionListener;
import app.components.TracedComponent;

/**
 * Produces a component either from a resolved name or through a factory call wrapped in a trace
 * section, chosen by type.
 */
public final class TracedTask implements ContactActionListener {
    public final String traceName;
    public final Object delegate;
    public final int type;

    public TracedTask(int type, Object delegate, String traceName) {
        this.type = type;
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object resolveTraced(w1_2 c) {
        // Type 0 resolves a name from the Context in c and pairs it with traceName in a LoadGate,
        // without tracing.
        switch (type) {
            case 0:
                return new LoadGate(traceName, ((NameResolver) delegate).resolveName((Context) c.a(Context.class)));
            default:
                TracedComponent contextComponent = (TracedComponent) delegate;
                try {
                    // endSection is in finally so the section closes even when the factory throws.
                    Trace.beginSection(traceName);
                    return contextComponent.factory.resolveTraced(c);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
