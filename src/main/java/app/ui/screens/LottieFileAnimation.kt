package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.loader.LottieLoader

/** Plays the Lottie animation in the asset [lottieFile], looping. */
@Composable
fun LottieFileAnimation(modifier: Modifier = Modifier, lottieFile: String) {
    LottieLoader(modifier = modifier, assetName = lottieFile)
}
