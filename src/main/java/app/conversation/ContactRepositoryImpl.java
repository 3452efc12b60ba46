/*
 * Implements ContactLocalDataSource around one ConnectionSync, which the constructor rejects when
 * null and then keeps in a final field.
 */
package app.conversation;

import app.connection.ContactLocalDataSource;
import app.database.ConnectionSync;

public final class ContactRepositoryImpl implements ContactLocalDataSource {
    public final ConnectionSync contactDao;
    public ContactRepositoryImpl(ConnectionSync contactDao) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactDao, "contactDao");
        this.contactDao = contactDao;
    }
}
