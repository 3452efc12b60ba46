package share

/** What the share-profile sheet shows: [userId]'s profile, or the signed-in user's own when null. */
data class ShareProfileArgs(val userId: String?)
