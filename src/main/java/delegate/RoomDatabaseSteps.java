package delegate;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * What Room's generated schema delegate does with its database when the file is created, opened
 * or dropped, for the delegates of this package (SchemaDelegate, OpenHelperDelegate). RoomDatabase
 * keeps the open connection (mDatabase), its callbacks (mCallbacks) and the tracker set-up
 * (internalInitInvalidationTracker) protected, for the generated subclass's own delegate; these
 * delegates live in another package and reach them by reflection.
 */
final class RoomDatabaseSteps {
    private RoomDatabaseSteps() {
    }

    /** The builder's callbacks hear that the tables were created. */
    static void created(RoomDatabase database, SupportSQLiteDatabase db) {
        for (RoomDatabase.Callback callback : callbacks(database)) {
            callback.onCreate(db);
        }
    }

    /** The builder's callbacks hear of the destructive migration. */
    static void dropped(RoomDatabase database, SupportSQLiteDatabase db) {
        for (RoomDatabase.Callback callback : callbacks(database)) {
            callback.onDestructiveMigration(db);
        }
    }

    /**
     * The database keeps the opened connection (its isOpen and the invalidation tracker read it),
     * the tracker sets up its table, then the callbacks run.
     */
    static void opened(RoomDatabase database, SupportSQLiteDatabase db) {
        try {
            Field field = RoomDatabase.class.getDeclaredField("mDatabase");
            field.setAccessible(true);
            field.set(database, db);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot keep the opened database", e);
        }
        try {
            Method method = RoomDatabase.class.getDeclaredMethod("internalInitInvalidationTracker", SupportSQLiteDatabase.class);
            method.setAccessible(true);
            method.invoke(database, db);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot set up the invalidation tracker", cause);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot set up the invalidation tracker", e);
        }
        for (RoomDatabase.Callback callback : callbacks(database)) {
            callback.onOpen(db);
        }
    }

    /** The builder's callbacks; none when it was given none. */
    @SuppressWarnings("unchecked")
    private static List<? extends RoomDatabase.Callback> callbacks(RoomDatabase database) {
        try {
            Field field = RoomDatabase.class.getDeclaredField("mCallbacks");
            field.setAccessible(true);
            List<? extends RoomDatabase.Callback> callbacks = (List<? extends RoomDatabase.Callback>) field.get(database);
            return callbacks != null ? callbacks : List.of();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot read the database callbacks", e);
        }
    }
}
