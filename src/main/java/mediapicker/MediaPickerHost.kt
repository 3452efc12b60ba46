package mediapicker

/**
 * The activity that hosts the media picker's grid (PickMediaActivity with MediaGridFragment); the
 * grid hands the picked media back to it as the activity's result.
 */
interface MediaPickerHost
