/*
 * Lets the user choose a notification sound from a fixed list. onCreate builds the view binding by
 * hand, puts eight sounds into a RingtoneAdapter that reports clicks back to this activity, and
 * marks the sound the ringtone manager has stored as selected. onPause stops whatever the
 * manager's media player is playing.
 */
package nz.co.dravonia.app.ui.profile.settings;

import notifications.RingtoneClickListener;
import app.notifications.RingtoneAdapter;

import nz.co.dravonia.app.databinding.ActivityNotificationSoundBinding;

import app.notifications2.NotificationSound;
import app.notifications2.CeloNotificationManager;
import app.notifications2.CeloRingtoneManager;
import app.notifications2.SharedPrefsRingtoneManager;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

import app.conversation4.ActivityInjector;

import nz.co.dravonia.app.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationSoundActivity extends ActivityInjector implements RingtoneClickListener {

  public CeloRingtoneManager ringtoneManager;
  public CeloNotificationManager ringtoneStore;
  public ActivityNotificationSoundBinding binding;
  public RingtoneAdapter adapter;

  public NotificationSoundActivity() {
    super(23);
  }

  public final CeloRingtoneManager getRingtoneManager() {
    return this.ringtoneManager;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    View view = getLayoutInflater().inflate(2131558453, null, false);
    // missingId starts as the list's id and switches to the toolbar's only when the list was
    // found, so the exception at the end names the first missing view.
    int missingId = R.id.recycler_view;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
    if (recyclerView != null) {
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131363631);
      if (toolbar != null) {
        binding = new ActivityNotificationSoundBinding((LinearLayout) view, recyclerView, toolbar);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
          actionBar.setDisplayHomeAsUpEnabled(true);
        }
        getRingtoneManager();
        ArrayList ringtones = new ArrayList<>();
        // The sounds appear in exactly this order, from SIGNATURE to PING.
        ringtones.add(NotificationSound.SIGNATURE);
        ringtones.add(NotificationSound.AURORA);
        ringtones.add(NotificationSound.ALERT);
        ringtones.add(NotificationSound.TEXT);
        ringtones.add(NotificationSound.TRI_TONE);
        ringtones.add(NotificationSound.GLASS);
        ringtones.add(NotificationSound.POPCORN);
        ringtones.add(NotificationSound.PING);
        adapter = new RingtoneAdapter(this);
        adapter.ringtones.clear();
        adapter.ringtones.addAll(ringtones);
        adapter.notifyDataSetChanged();
        // Looked up again after setContentView; if it is absent, the adapter is filled but never
        // attached.
        RecyclerView ringtoneRecyclerView = findViewById(R.id.recycler_view);
        if (ringtoneRecyclerView != null) {
          ringtoneRecyclerView.setLayoutManager(new LinearLayoutManager(this));
          ringtoneRecyclerView.setAdapter(adapter);
          // ringtoneManager must be assigned before onCreate and be a SharedPrefsRingtoneManager,
          // or the cast throws ClassCastException; the second notifyDataSetChanged redraws the
          // rows with the selection.
          adapter.selectedRingtone = ((SharedPrefsRingtoneManager) getRingtoneManager()).getSelectedRingtone();
          adapter.notifyDataSetChanged();
        }
        return;
      }
      missingId = 2131363631;
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onPause() {
    super.onPause();
    CeloRingtoneManager ringtoneManager = getRingtoneManager();
    // Uses the same cast as onCreate; stopping the player here keeps a sound the manager started
    // from playing on once this screen is paused.
    MediaPlayer mediaPlayer = ((SharedPrefsRingtoneManager) ringtoneManager).mediaPlayer;
    if (mediaPlayer != null) {
      mediaPlayer.stop();
    }
  }


}
