package app.work;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 11: the inactivity check is scheduled once, and a new activity restarts its delay. */
@RunWith(RobolectricTestRunner.class)
public class InactivityWorkSchedulerTest {
   @Test
   public void rescheduleKeepsOnePendingCheck() throws Exception {
      Context context = ApplicationProvider.getApplicationContext();
      WorkManagerImpl.setDelegate(null); // a fresh WorkManager for this test (the static one outlives tests)
      WorkManager.initialize(context, new Configuration.Builder().build());
      InactivityWorkScheduler scheduler = new InactivityWorkScheduler();

      scheduler.enqueueInactivityCheck(context, 300);
      scheduler.enqueueInactivityCheck(context, 600);

      List<WorkInfo> infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork("LocalStoragePurgeWorker").get();
      assertEquals(1, infos.size());
      assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
      assertEquals(600_000L, infos.get(0).getInitialDelayMillis());
      assertTrue(infos.stream().allMatch(info -> info.getTags().contains("LocalStoragePurgeWorker")));
   }
}
