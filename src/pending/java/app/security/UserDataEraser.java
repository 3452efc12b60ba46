package app.security;

import Mb.z_2;

import app.auth2.MessageListener;
import app.database.ContactDao;
import app.database.ConversationRepository;
import app.device.error.InAppReviewContract;
import app.notifications2.AppRingtoneManager;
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
import crashreport.CrashReporter;

/**
 * Clears the data for the given session targets. All the stores and helpers it needs are injected
 * through the constructor.
 */
public final class UserDataEraser implements DataClearRepository {

    public final CrashReporter crashReport;

    public final SessionMarker userInfoRepo;

    public final TimeoutManager timeoutManager;

    public final ContactRepository contactRepository;

    public final SafeRoomDatabase safeRoomDatabase;

    public final PlainDatabase plainDatabase;

    public final InMemoryDatabase inMemoryDatabase;

    public final DeviceSettingsProvider deviceSettingsProvider;

    public final AppRingtoneManager ringtoneManager;

    public final PatientFileListener messageRepository;

    public final MessageListener mediaLibraryInteractor;

    public final InAppReviewContract inAppReviewInfoRepository;

    public final ConversationRepository conversationDao;

    public final ContactDao syncInfoDao;

    public final ServiceRefHolder deviceSpecsRepo;

    public final z_2 contextProvider;

    /**
     * Every dependency except the dispatcher is null-checked. The labels passed to the checks are
     * the field names, so failure messages name fields such as messageRepository rather than the
     * parameter types.
     */
    public UserDataEraser(Sb.e_2 dispatcher, InAppReviewContract inAppReviewContract, MessageListener messageListener, ContactRepository contactRepository, PatientFileListener patientFileListener, SessionMarker sessionMarker, InMemoryDatabase inMemoryDatabase, PlainDatabase plainDatabase, SafeRoomDatabase safeRoomDatabase, ConversationRepository conversationRepository, ContactDao contactDao, ServiceRefHolder serviceRefHolder, TimeoutManager timeoutManager, DeviceSettingsProvider deviceSettingsProvider, AppRingtoneManager ringtoneManager, CrashReporter crashReporter) {
        H5.j_2.l(crashReporter, "crashReport");
        H5.j_2.l(sessionMarker, "userInfoRepo");
        H5.j_2.l(timeoutManager, "timeoutManager");
        H5.j_2.l(contactRepository, "contactRepository");
        H5.j_2.l(safeRoomDatabase, "safeRoomDatabase");
        H5.j_2.l(plainDatabase, "plainDatabase");
        H5.j_2.l(inMemoryDatabase, "inMemoryDatabase");
        H5.j_2.l(deviceSettingsProvider, "deviceSettingsProvider");
        H5.j_2.l(ringtoneManager, "appRingtoneManager");
        H5.j_2.l(patientFileListener, "messageRepository");
        H5.j_2.l(messageListener, "mediaLibraryInteractor");
        H5.j_2.l(inAppReviewContract, "inAppReviewInfoRepository");
        H5.j_2.l(conversationRepository, "conversationDao");
        H5.j_2.l(contactDao, "syncInfoDao");
        H5.j_2.l(serviceRefHolder, "deviceSpecsRepo");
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
        // The dispatcher is kept only for clearData's context switch.
        this.contextProvider = dispatcher;
    }

    /**
     * Runs PurgeAllCoroutine on the stored dispatcher. The coroutine's own result is discarded:
     * the caller receives either the suspension marker or Unit.
     */
    public final Object clearData(SessionTarget[] targets, sb.e_2 continuation) {
        Object result = c6.x_2.q(continuation, this.contextProvider, new PurgeAllCoroutine(this, targets, null));
        return result == tb.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
