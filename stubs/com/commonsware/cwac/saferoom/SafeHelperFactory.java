// Stand-in for CWAC-SafeRoom's SafeHelperFactory (com.commonsware.cwac:saferoom), the Room open-helper
// factory over SQLCipher that the encrypted SafeRoomDatabase is opened with. Neither SafeRoom nor
// SQLCipher is served, and SQLCipher's native library can't be loaded on the JVM (Robolectric), so
// this stand-in opens the database with the framework SQLite: the passphrase is taken, as the
// library takes it, but the file is NOT encrypted. Only the constructor the app calls is here.
package com.commonsware.cwac.saferoom;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Arrays;

public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;
    private final FrameworkSQLiteOpenHelperFactory delegate = new FrameworkSQLiteOpenHelperFactory();

    /**
     * @param passphrase the database key; like the library, the factory keeps no copy beyond this
     *                   array, and clears it once a helper has been created
     */
    public SafeHelperFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        SupportSQLiteOpenHelper helper = delegate.create(configuration);
        if (passphrase != null) {
            Arrays.fill(passphrase, (byte) 0);
        }
        return helper;
    }
}
