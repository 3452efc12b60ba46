/*
 * Holds the Room database handle and the feature statements prepared against it, handing itself to
 * each adapter so those adapters can reach its converter fields.
 */
package app.database;

import app.dao.FeatureDao;
import androidx.room.RoomDatabase;
import app.media.MediaComponents;

public final class AppDatabase extends FeatureDao {
    // Converter instances under the names the adapters null-check.
    public final converters.Converters converters = new converters.Converters();

    public final MediaComponents lock = new MediaComponents(0);

    public final RoomDatabase database;
    public final FeatureInsertAdapter featureDao;

    public final FeatureQuery updateEnabledQuery;
    public final FeatureQuery deleteByTypeQuery;

    public AppDatabase(RoomDatabase database) {
        this.database = database;
        new FeatureInsertAdapter(this, database, 0);
        this.featureDao = new FeatureInsertAdapter(this, database, 1);
        new NewConversationDetailsComponent(this, database, 0);
        new NewConversationDetailsComponent(this, database, 1);
        new FeatureQuery(database, 0);
        // FeatureQuery kind 1 is the UPDATE of isEnabledByUser filtered by type, with the flag
        // bound first and the type second.
        this.updateEnabledQuery = new FeatureQuery(database, 1);
        // Kind 2 is the DELETE of rows with one type.
        this.deleteByTypeQuery = new FeatureQuery(database, 2);
    }

}
