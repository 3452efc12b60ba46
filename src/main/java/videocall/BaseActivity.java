/*
 * Base for the app's activities: it sets the layout and toolbar, carries fragment changes as
 * ChangeFragmentRequest values through a lazily built LiveData, joins EventBus in the lifecycle
 * pair that getBusRegistration names, and watches stored version warnings to open the warning
 * screen. Activities that also implement ColorScheme query the Play update service in onCreate and
 * onResume, and re-check on each ResumeEvent. appVersionWarningRepository must be assigned before
 * onCreate, and the analytics and navigator getters throw while those fields are null.
 */
package videocall;

import app.ui.conversation.ConversationScreensKt;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.conversations.events.ConversationActionType;
import app.conversations.events.ResumeEvent;
import app.inject.FunctionObserver;
import app.repository2.ActivityRouter;
import app.repository2.AppVersionWarningRepository;
import app.data.AppVersionWarning;
import app.update.AppUpdateHelper;
import app.update.AppUpdateHelperImpl;
import app.update.AppUpdateListener;
import app.videocall.support.GeneratedActivityBase;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import navigation.Navigator2;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.warning.AppVersionWarningActivity;

public abstract class BaseActivity extends GeneratedActivityBase {

    public FlagHolder analytics;

    public BaseActivity() {
        super(1);
    }

    /**
     * Default-argument form: each set mask bit replaces the passed flag with false, so mask 10
     * (bits 2 and 8) forces both off whatever the caller passed, and other bits change nothing.
     * The request always targets container 2131362233.
     */
    public static void changeFragment$default(BaseActivity activity,Fragment fragment,boolean newState,boolean addToBackStack,int i) {
        if ((i & 2) != 0) {
            newState = false;
        }
        if ((i & 8) != 0) {
            addToBackStack = false;
        }
        // Dereferences activity, so a null activity throws NullPointerException before any request
        // is built.
        activity.getClass();
        ConversationScreensKt.checkNotNullParameter(fragment, "fragment");
        ((MutableLiveData)activity.changeFragmentRequests.getValue()).setValue(new ChangeFragmentRequest(fragment, newState, 2131362233, addToBackStack));
    }

    /**
     * Shows fragment in the fragment container (2131362233): newState replaces rather than adds,
     * addToBackStack keeps the change reversible with back.
     */
    public final void changeFragment(Fragment fragment, boolean newState, boolean addToBackStack) {
        // newState is stored as the request's animate field; setValue must run on the main thread,
        // as LiveData requires.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        ((MutableLiveData)changeFragmentRequests.getValue()).setValue(new ChangeFragmentRequest(fragment, newState, 2131362233, addToBackStack));
    }

    /**
     * The Java callers' form: mask bit 2 resets newState and bit 8 resets addToBackStack (14
     * resets both), as in changeFragment$default.
     */
    public static void changeFragment(BaseActivity activity, Fragment fragment, boolean newState, boolean addToBackStack, int mask) {
        changeFragment$default(activity, fragment, newState, addToBackStack, mask);
    }

    /**
     * Builds a new Bundle: the data URI goes under "_uri" first, then putAll copies every extra,
     * so an extra also named "_uri" overwrites the URI. A null intent, or one with no data and no
     * extras, yields an empty Bundle.
     */
    public static Bundle bundleFromIntent(Intent intent) {
        Bundle bundle = new Bundle();
        if (intent != null) {
            if (intent.getData() != null) {
                bundle.putParcelable("_uri", intent.getData());
            }
            if (intent.getExtras() != null) {
                bundle.putAll(intent.getExtras());
            }
        }
        return bundle;
    }

    public final FlagHolder getAnalytics() {
        FlagHolder analytics = this.analytics;
        if (analytics == null) {
            ConversationScreensKt.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        return analytics;
    }

    /**
     * Returns the busRegistration field, which is NONE, so the base class stays off the event bus;
     * an override returning CREATE_DESTROY or START_STOP registers in the matching lifecycle pair.
     */
    public ConversationActionType getBusRegistration() {
        return busRegistration;
    }

    /**
     * A subclass returning 0 makes onCreate skip setContentView and the toolbar lookup.
     */
    public int getLayoutResId() {
        return 2131558476;
    }

    public final Navigator2 getNavigator() {
        Navigator2 navigator = this.navigator;
        if (navigator == null) {
            ConversationScreensKt.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        return navigator;
    }

    /**
     * finish runs only while the activity is not already finishing, so repeated calls do nothing.
     */
    public final void finishSafely() {
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Closes this screen (the callers' name for finishSafely).
     */
    public final void closeActivity() {
        finishSafely();
    }

    /**
     * Same guard, but finishAffinity also finishes the activities below this one in the task that
     * share its affinity.
     */
    public final void finishAffinitySafely() {
        if (!isFinishing()) {
            finishAffinity();
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request observer is bound to this activity's lifecycle, so posted requests arrive
        // only while it is at least started, and then only the latest value.
        getWindow().addFlags(8192);
        ((MutableLiveData)changeFragmentRequests.getValue()).observe(this, new FunctionObserver(5, new FragmentClickLambda(this)));
        if (this.getLayoutResId() != 0) {
            setContentView(getLayoutResId());
            // When the layout has that toolbar it becomes the support action bar with the Up arrow
            // shown; otherwise the toolbar field stays null.
            Toolbar toolbar = findViewById(2131363631);
            if (toolbar != null) {
                this.toolbar = toolbar;
                setSupportActionBar(toolbar);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
            }
        }
        // CREATE_DESTROY registers here and unregisters in onDestroy; START_STOP uses onStart and
        // onStop instead, and NONE never registers.
        if (this.getBusRegistration() == ConversationActionType.CREATE_DESTROY) {
            EventBus.getDefault().register(this);
        }
        // Update checks run only for activities that implement ColorScheme.
        // appUpdateHelper must already be set here, or this throws.
        if (this instanceof ColorScheme) {
            AppUpdateHelper helper = this.appUpdateHelper;
            if (helper == null) {
                ConversationScreensKt.throwUninitializedPropertyAccessException("appUpdateHelper");
                throw null;
            }
            ((AppUpdateHelperImpl) helper).listener = new AppUpdateListener();
            if (helper == null) {
                ConversationScreensKt.throwUninitializedPropertyAccessException("appUpdateHelper");
                throw null;
            }
            // A Play AppUpdateManager for the application context is asked for update info; only a
            // successful lookup reaches onUpdateInfo, with the manager and this activity, and a
            // failed lookup runs no callback here.
            AppUpdateHelperImpl helperImpl = (AppUpdateHelperImpl) helper;
            AppUpdateManager updateManager = AppUpdateManagerFactory.create(getApplicationContext());
            ConversationScreensKt.checkNotNullExpressionValue(updateManager, "create(...)");
            Task updateInfoTask = updateManager.getAppUpdateInfo();
            ConversationScreensKt.checkNotNullExpressionValue(updateInfoTask, "getAppUpdateInfo(...)");
            updateInfoTask.addOnSuccessListener(info -> helperImpl.onUpdateInfo((AppUpdateInfo) info, updateManager, this));
        }
        // Every activity, ColorScheme or not, observes the stored warnings, and the repository is
        // cast to AppVersionWarningRepository.
        ActivityRouter repository = this.appVersionWarningRepository;
        if (repository == null) {
            ConversationScreensKt.throwUninitializedPropertyAccessException("appVersionWarningRepository");
            throw null;
        }
        LiveData<List<AppVersionWarning>> warnings = ((AppVersionWarningRepository) repository).getAllWarnings();
        warnings.observe(this, this::showForcedUpdateWarning);
    }

    /**
     * A stored forced-update warning that applies to this version opens the warning screen.
     */
    public final void showForcedUpdateWarning(List<AppVersionWarning> warnings) {
        if (warnings == null) {
            return;
        }
        // Only the first warning that is both forced and marks this version outdated opens the
        // screen, then the loop stops; the check repeats for every new list the LiveData delivers.
        for (AppVersionWarning warning : warnings) {
            if (warning.isForceUpdate() && warning.isCurrentVersionOutdated()) {
                startActivity(AppVersionWarningActivity.createAppVersionWarningIntent(warning, this));
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.getBusRegistration() == ConversationActionType.CREATE_DESTROY) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageReceived(ResumeEvent resumeEvent) {
        ConversationScreensKt.checkNotNullParameter(resumeEvent, "event");
        if (this instanceof ColorScheme) {
            View findViewById = findViewById(2131362233);
            if (findViewById != null) {
                AppUpdateHelper helper = this.appUpdateHelper;
                if (helper == null) {
                    ConversationScreensKt.throwUninitializedPropertyAccessException("appUpdateHelper");
                    throw null;
                }
                ((AppUpdateHelperImpl) helper).checkUpdate(findViewById);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        ConversationScreensKt.checkNotNullParameter(menuItem, "item");
        // Id 16908332 is handled as back: onBackPressed runs and true marks the item consumed;
        // other ids go to the superclass.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike onCreate, the manager is built from the helper's own context and the result goes
        // to onResumeInfo with the container view; without that view the lookup is skipped.
        if (this instanceof ColorScheme) {
            View findViewById = findViewById(2131362233);
            if (findViewById != null) {
                AppUpdateHelper helper = this.appUpdateHelper;
                if (helper == null) {
                    ConversationScreensKt.throwUninitializedPropertyAccessException("appUpdateHelper");
                    throw null;
                }
                AppUpdateHelperImpl helperImpl = (AppUpdateHelperImpl) helper;
                AppUpdateManager updateManager = AppUpdateManagerFactory.create(helperImpl.context);
                ConversationScreensKt.checkNotNullExpressionValue(updateManager, "create(...)");
                Task updateInfoTask = updateManager.getAppUpdateInfo();
                updateInfoTask.addOnSuccessListener(info -> helperImpl.onResumeInfo((AppUpdateInfo) info, findViewById));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.getBusRegistration() == ConversationActionType.START_STOP) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.getBusRegistration() == ConversationActionType.START_STOP) {
            EventBus.getDefault().unregister(this);
        }
    }

    public Toolbar toolbar;
    public boolean initialized;

    public final ConversationActionType busRegistration = ConversationActionType.NONE;

    
    /**
     * Built on first access from the factory's creator function; changeFragment posts to it and
     * onCreate observes it, both through a MutableLiveData cast.
     */
    public final Lazy changeFragmentRequests = LazyKt.lazy(LiveDataFactory.Companion.getCreateLiveData());

    public ActivityRouter appVersionWarningRepository;

    /**
     * onCreate, onResume and onMessageReceived each cast it to AppUpdateHelperImpl.
     */
    public AppUpdateHelper appUpdateHelper;

    public Navigator2 navigator;
}
