/*
 * Builds instances for a Firebase component container in one of two ways, chosen by type. Type 0
 * derives a name from the container's Context. Every other type runs a wrapped Component's own
 * factory inside a systrace section named by traceName.
 */
package app.internal;

import android.content.Context;
import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;


public final class TracedTask implements ComponentFactory {
    public final String traceName;
    public final Object delegate;
    public final int type;

    public TracedTask(int type, Object delegate, String traceName) {
        this.type = type;
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object create(ComponentContainer c) {
        // Type 0 resolves a name from the Context in c and pairs it with traceName in a LibraryVersion,
        // without tracing.
        switch (type) {
            case 0:
                return new LibraryVersion(traceName, ((NameResolver) delegate).resolveName(c.get(Context.class)));
            default:
                Component contextComponent = (Component) delegate;
                try {
                    // Because the section ends in the finally block, begin and end stay paired on
                    // this thread even when the wrapped factory throws.
                    Trace.beginSection(traceName);
                    return contextComponent.getFactory().create(c);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
