/*
 * Implements DataClearRepository by holding the app's databases, repositories, DAOs and managers
 * and handing them, through this instance, to UserDataPurge for a given set of session targets.
 * The constructor supplies all sixteen collaborators, which are kept in final fields. clearData is
 * the single entry point: it moves the work onto the stored dispatcher with withContext. It
 * follows the suspend calling form, so it must be called from a coroutine with a valid
 * Continuation.
 */
package app.security;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import app.auth2.MessageListener;
import app.database.ContactDao;
import app.database.ConversationRepository;
import app.device.error.InAppReviewContract;
import app.notifications2.CeloRingtoneManager;
import app.permissions.TimeoutManager;
import app.repository2.ContactRepository;
import app.repository2.PatientFileListener;
import app.repository2.SessionMarker;
import app.util4.SessionTarget;
import kotlin.Unit;
import nz.co.dravonia.app.infrastructure.room.InMemoryDatabase;
import nz.co.dravonia.app.infrastructure.room.PlainDatabase;
import nz.co.dravonia.app.infrastructure.room.SafeRoomDatabase;
import preferences.DeviceSettingsProvider;
import app.conversation6.ServiceRefHolder;
import reporting.CrashReporter;

public final class UserDataEraser implements DataClearRepository {

    public final CrashReporter crashReport;

    public final SessionMarker userInfoRepo;

    public final TimeoutManager timeoutManager;

    public final ContactRepository contactRepository;

    public final SafeRoomDatabase safeRoomDatabase;

    public final PlainDatabase plainDatabase;

    public final InMemoryDatabase inMemoryDatabase;

    public final DeviceSettingsProvider deviceSettingsProvider;

    public final CeloRingtoneManager ringtoneManager;

    public final PatientFileListener messageRepository;

    public final MessageListener mediaLibraryInteractor;

    public final InAppReviewContract inAppReviewInfoRepository;

    public final ConversationRepository conversationDao;

    public final ContactDao syncInfoDao;

    public final ServiceRefHolder deviceSpecsRepo;

    /**
     * The purge block runs on this dispatcher rather than on the caller's. For example, an IO
     * dispatcher keeps the database work off the main thread.
     */
    public final CoroutineDispatcher contextProvider;

    /**
     * Parameters arrive in a different order from the fields. The labels given to
     * checkNotNullParameter follow the field names, so a null argument is reported by its field
     * name; a null crashReporter, for example, fails as "crashReport".
     */
    public UserDataEraser(CoroutineDispatcher dispatcher, InAppReviewContract inAppReviewContract, MessageListener messageListener, ContactRepository contactRepository, PatientFileListener patientFileListener, SessionMarker sessionMarker, InMemoryDatabase inMemoryDatabase, PlainDatabase plainDatabase, SafeRoomDatabase safeRoomDatabase, ConversationRepository conversationRepository, ContactDao contactDao, ServiceRefHolder serviceRefHolder, TimeoutManager timeoutManager, DeviceSettingsProvider deviceSettingsProvider, CeloRingtoneManager ringtoneManager, CrashReporter crashReporter) {
        Intrinsics.checkNotNullParameter(crashReporter, "crashReport");
        Intrinsics.checkNotNullParameter(sessionMarker, "userInfoRepo");
        Intrinsics.checkNotNullParameter(timeoutManager, "timeoutManager");
        Intrinsics.checkNotNullParameter(contactRepository, "contactRepository");
        Intrinsics.checkNotNullParameter(safeRoomDatabase, "safeRoomDatabase");
        Intrinsics.checkNotNullParameter(plainDatabase, "plainDatabase");
        Intrinsics.checkNotNullParameter(inMemoryDatabase, "inMemoryDatabase");
        Intrinsics.checkNotNullParameter(deviceSettingsProvider, "deviceSettingsProvider");
        Intrinsics.checkNotNullParameter(ringtoneManager, "appRingtoneManager");
        Intrinsics.checkNotNullParameter(patientFileListener, "messageRepository");
        Intrinsics.checkNotNullParameter(messageListener, "mediaLibraryInteractor");
        Intrinsics.checkNotNullParameter(inAppReviewContract, "inAppReviewInfoRepository");
        Intrinsics.checkNotNullParameter(conversationRepository, "conversationDao");
        Intrinsics.checkNotNullParameter(contactDao, "syncInfoDao");
        Intrinsics.checkNotNullParameter(serviceRefHolder, "deviceSpecsRepo");
        this.crashReport = crashReporter;
        this.userInfoRepo = sessionMarker;
        this.timeoutManager = timeoutManager;
        this.contactRepository = contactRepository;
        this.safeRoomDatabase = safeRoomDatabase;
        this.plainDatabase = plainDatabase;
        this.inMemoryDatabase = inMemoryDatabase;
        this.deviceSettingsProvider = deviceSettingsProvider;
        this.ringtoneManager = ringtoneManager;
        this.messageRepository= patientFileListener;
        this.mediaLibraryInteractor = messageListener;
        this.inAppReviewInfoRepository= inAppReviewContract;
        this.conversationDao= conversationRepository;
        this.syncInfoDao= contactDao;
        this.deviceSpecsRepo = serviceRefHolder;
        this.contextProvider = dispatcher;
    }

    /**
     * Runs UserDataPurge on the stored dispatcher. The coroutine's own result is discarded:
     * the caller receives either the suspension marker or Unit.
     */
    public final Object clearData(SessionTarget[] targets, Continuation continuation) {
        // withContext suspends the caller until UserDataPurge finishes on the dispatcher, and it
        // rethrows any exception the purge throws. The targets may be subclasses such as AllData
        // or SensitiveData.
        Object result = kotlinx.coroutines.BuildersKt.withContext(this.contextProvider, new UserDataPurge(this, targets), continuation);
        // Passing the marker back unchanged is what lets the calling coroutine suspend now and
        // resume later.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
