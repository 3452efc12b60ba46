package transform

import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * The transformation applied to avatar images loaded in Compose: Glide's circle crop, the same one
 * the view-based avatars use (UserAvatarBadgeView), so the loaded bitmap is already round inside
 * its circular clip.
 */
class ImageTransformation : CircleCrop()
