/*
 * Shows ringtones in a RecyclerView, with a radio button marking the selected one. A tap hands the
 * choice to the owning NotificationSoundActivity's stores and previews the sound. The ringtones
 * list starts empty and is public. onBindViewHolder checks each row's radio against
 * selectedRingtone, so the marks follow that field at bind time. onCreateViewHolder builds the row
 * binding by hand. The click path reaches through the listener, cast to the activity, into its
 * notification manager and SharedPrefsRingtoneManager.
 */
package app.notifications;

import kotlin.jvm.internal.Intrinsics;
import notifications.RingtoneClickListener;
import app.notifications2.CeloNotificationManager;
import app.notifications2.ResourceRingtone;
import app.notifications2.SharedPrefsRingtoneManager;
import nz.co.dravonia.app.ui.profile.settings.NotificationSoundActivity;
import timber.log.Timber;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import java.io.IOException;
import app.notifications2.Ringtone;
import nz.co.dravonia.app.databinding.ItemRingtoneBinding;
import nz.co.dravonia.app.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

public final class RingtoneAdapter extends RecyclerView.Adapter {
    public final RingtoneClickListener itemClickListener;
    /**
     * Read directly by getItemCount and binding, so code that changes it must notify the adapter.
     * A null element fails the not-null check during binding.
     */
    public final ArrayList ringtones;
    /**
     * Null until set, and then no row is checked, because areEqual(null, ringtone) is false.
     */
    public Ringtone selectedRingtone;

    public RingtoneAdapter(RingtoneClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.itemClickListener = onItemClickListener;
        this.ringtones = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.ringtones.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RingtoneViewHolder ringtoneViewHolder = (RingtoneViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(ringtoneViewHolder, "holder");
        Ringtone ringtone = (Ringtone) this.ringtones.get(position);
        // Set on every bind and captures this position's item, so a recycled row acts on its new
        // ringtone.
        ringtoneViewHolder.itemView.setOnClickListener(view -> onRingtoneClicked(ringtone));
        Ringtone selected = this.selectedRingtone;
        Intrinsics.checkNotNullParameter(ringtone, "ringtone");
        ItemRingtoneBinding binding = ringtoneViewHolder.binding;
        // Uses equals, so whether a row is checked depends on how Ringtone defines equality.
        binding.ringtoneSelectRadioBtn.setChecked(Intrinsics.areEqual(selected, ringtone));
        binding.ringtoneName.setText(ringtone.name);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, as RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558728, parent, false);
        // Records which child is being looked up, so the exception can name the one that was not
        // found.
        int missingId = R.id.ringtone_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ringtone_name);
        if (textView != null) {
            missingId = R.id.ringtone_select_radio_btn;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.ringtone_select_radio_btn);
            if (radioButton != null) {
                return new RingtoneViewHolder(new ItemRingtoneBinding((ConstraintLayout) view, textView, radioButton));
            }
        }
        // Reached when either child view is absent from the inflated row.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * A tap selects the ringtone and redraws the list. From API 26 it also cancels every shown
     * notification, deletes the app's push channels (ids starting with "celo_push", so they are
     * rebuilt with the new sound), stores a resource ringtone's choice and plays a preview unless
     * the ringer is silent (the previous preview is stopped first).
     */
    private void onRingtoneClicked(Ringtone ringtone) {
        // The listener must be a NotificationSoundActivity, or this cast throws
        // ClassCastException.
        NotificationSoundActivity activity = (NotificationSoundActivity) this.itemClickListener;
        // The selection is set on the activity's adapter field, which is the adapter that gets
        // redrawn.
        RingtoneAdapter adapter = activity.adapter;
        adapter.selectedRingtone = ringtone;
        // Redraws every row, so the previously checked radio clears.
        adapter.notifyDataSetChanged();
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        CeloNotificationManager celoNotificationManager = activity.ringtoneStore;
        NotificationManager manager = celoNotificationManager.notificationManager;
        manager.cancelAll();
        for (NotificationChannel channel : manager.getNotificationChannels()) {
            if (channel.getId().startsWith("celo_push")) {
                Timber.d("remove channelId = " + channel.getId());
                manager.deleteNotificationChannel(channel.getId());
            }
        }
        // The activity's ringtone manager must be the SharedPrefsRingtoneManager type, or this
        // cast throws.
        SharedPrefsRingtoneManager ringtoneManager = (SharedPrefsRingtoneManager) activity.ringtoneManager;
        // Only resource ringtones are persisted; a null system entry removes that key.
        if (ringtone instanceof ResourceRingtone) {
            ringtoneManager.prefs.edit()
                    .putString("celo_ringtone", String.valueOf(((ResourceRingtone) ringtone).priority))
                    .putString("system_ringtone", null)
                    .apply();
        }
        AudioManager audioManager = (AudioManager) ringtoneManager.context.getSystemService(Context.AUDIO_SERVICE);
        // Ringer mode 0 is silent, so no preview plays.
        if (audioManager.getRingerMode() == 0) {
            return;
        }
        // The previous preview is released before a new player is made, so only one player is held
        // at a time.
        if (ringtoneManager.mediaPlayer != null) {
            ringtoneManager.mediaPlayer.stop();
            ringtoneManager.mediaPlayer.release();
            ringtoneManager.mediaPlayer = null;
        }
        // A non-resource ringtone throws here, after the notifications and channels are already
        // cleared.
        if (!(ringtone instanceof ResourceRingtone)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Media usage, music content type and the ring stream for devices that go by legacy
        // stream type.
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(2).setLegacyStreamType(2).build());
        // The descriptor closes once prepare returns, and an IOException is rethrown as an
        // unchecked exception.
        try (AssetFileDescriptor descriptor = ringtoneManager.soundPoolManager.context.getResources().openRawResourceFd(((ResourceRingtone) ringtone).sound)) {
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            mediaPlayer.prepare();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Plays once.
        mediaPlayer.setLooping(false);
        // Kept so the next tap can stop and release this player.
        ringtoneManager.mediaPlayer = mediaPlayer;
        mediaPlayer.start();
    }
}
