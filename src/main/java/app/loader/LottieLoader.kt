package app.loader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/** Plays the Lottie animation of the asset file [assetName] over and over, as a progress indicator. */
@Composable
fun LottieLoader(modifier: Modifier = Modifier, assetName: String) {
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset(assetName))
    LottieAnimation(
        composition = composition.value,
        modifier = modifier,
        iterations = LottieConstants.IterateForever,
    )
}
