// Stand-in for Google Play services' instance-ID registration (the firebase-iid side of push), which can't be had
// on this host: Firebase Messaging asks it for this app instance's push token. It gives the instance one token,
// made here and kept in the app's preferences until it is deleted (then a new one is made and announced), as the
// registration service does for a device; no message is ever delivered to it.
package push;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** Registers the instance-ID component that Firebase Messaging looks for (declared in the manifest). */
public final class InstanceIdRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new InstanceId(container.get(Context.class)))
                .build());
    }

    /** This app instance's id and push token. */
    static final class InstanceId implements FirebaseInstanceIdInternal {
        private static final String PREFS = "push.instance-id";
        private final SharedPreferences prefs;
        private final List<NewTokenListener> listeners = new CopyOnWriteArrayList<>();

        InstanceId(Context context) {
            this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        @Override
        public synchronized String getId() {
            String id = prefs.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("id", id).apply();
            }
            return id;
        }

        /** The instance's token, made on first use. */
        @Override
        public String getToken() {
            String token;
            synchronized (this) {
                token = prefs.getString("token", null);
                if (token != null) {
                    return token;
                }
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                token = getId() + ":" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
                prefs.edit().putString("token", token).apply();
            }
            for (NewTokenListener listener : listeners) {
                listener.onNewToken(token);
            }
            return token;
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(getToken());
        }

        @Override
        public synchronized void deleteToken(String senderId, String scope) {
            prefs.edit().remove("token").apply();
        }

        @Override
        public void addNewTokenListener(NewTokenListener listener) {
            listeners.add(listener);
        }
    }
}
