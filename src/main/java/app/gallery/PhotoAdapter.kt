package app.gallery

import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.AppVersionWarningBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch

/**
 * The photo grid's tiles (PhotoGridFragment). A tap selects or deselects the image in the
 * activity's GalleryViewModel, up to maxPhotoNum images; videos longer than 30 seconds can't be
 * picked and get an alert instead.
 */
@Suppress("UNCHECKED_CAST")
class PhotoAdapter(private val host: PhotoGridHost) :
    ListAdapter<AvailableImage, TileViewHolder>(AvailableImageDiffCallback() as DiffUtil.ItemCallback<AvailableImage>) {

    var maxPhotoNum: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder =
        TileViewHolder(AppVersionWarningBinding.create(parent.context))

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        val image = getItem(position)
        Glide.with(holder.itemView.context).load(image.path).into(holder.binding.image)
        holder.binding.card.isChecked = image.isSelected
        // Set on every bind, so a recycled tile reports the image it shows now.
        holder.binding.card.setOnClickListener { onTileClicked(holder, image) }
    }

    private fun onTileClicked(holder: TileViewHolder, image: AvailableImage) {
        val duration = image.duration
        if (duration != null && duration > MAX_VIDEO_DURATION_MS) {
            val context = holder.itemView.context
            AlertDialog.Builder(context)
                .setTitle(context.getString(2132019126))
                .setMessage(context.getString(2132019125))
                .setPositiveButton(context.getString(2132017557), null)
                .show()
            return
        }
        val activity = (host as Fragment).requireActivity()
        val viewModel = ViewModelProvider(activity)[GalleryViewModel::class.java]
        // maxPhotoNum is read at tap time.
        val max = maxPhotoNum
        viewModel.viewModelScope.launch { viewModel.selectImage(image, max) }
    }

    private companion object {
        const val MAX_VIDEO_DURATION_MS = 30000L
    }
}
