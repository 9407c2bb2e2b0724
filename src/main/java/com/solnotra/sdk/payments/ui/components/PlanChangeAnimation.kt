/*
 * Plays a bundled confetti animation once and calls onAnimationEnd after it finishes. Nothing is
 * drawn while the composition is loading.
 */
package com.solnotra.sdk.payments.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun PlanChangeAnimation(modifier: Modifier = Modifier, onAnimationEnd: () -> Unit = {}) {
    // Loading is asynchronous, so value stays null until the asset is parsed; if it never loads,
    // nothing renders and the callback never fires.
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.Asset("animations/plan_change_confetti.lottie"))
    val composition = compositionResult.value
    if (composition != null) {
        val animationState = animateLottieCompositionAsState(
            composition = composition,
            iterations = 1
        )
        // Keyed on isPlaying, so the effect reruns when playback stops; the progress check
        // separates a finished run from a stopped state short of the end.
        LaunchedEffect(animationState.isPlaying) {
            if (!animationState.isPlaying && animationState.progress == 1f) {
                onAnimationEnd()
            }
        }
        // Progress is passed as a lambda, so frame updates are read when drawing rather than at
        // composition.
        LottieAnimation(
            composition = composition,
            progress = { animationState.progress },
            modifier = modifier
        )
    }
}
