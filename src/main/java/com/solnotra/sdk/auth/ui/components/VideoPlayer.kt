package com.solnotra.sdk.auth.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.SURFACE_TYPE_SURFACE_VIEW
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import androidx.media3.ui.compose.state.PresentationState
import androidx.media3.ui.compose.state.rememberPresentationState
import coil3.compose.AsyncImage

/**
 * Plays the provided [videoUrl] using Media3's [PlayerSurface] Compose integration and
 * displays the supplied [posterUrl] over the surface while the presentation state asks for
 * the surface to be covered.
 *
 * The composable keeps an [ExoPlayer] instance tied to the lifecycle start/stop events and
 * applies the mute state to the player volume.
 *
 * @param videoUrl URL of the video to display. When null or blank, no player is created.
 * @param posterUrl Optional thumbnail shown over the player surface.
 * @param modifier Compose modifier applied to the container.
 */
@Composable
internal fun VideoPlayer(
    videoUrl: String?,
    posterUrl: String?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val playerState = remember { mutableStateOf<Player?>(null) }

    // coverSurface stays true until the player renders its first frame. The poster therefore hides
    // the empty surface, including when there is no player.
    val scaffoldState: PresentationState = rememberPresentationState(player = playerState.value)
    val showPoster = scaffoldState.coverSurface

    val isMuted = remember { mutableStateOf(false) }

    // Keyed on the player as well, so each newly created player gets the current mute state.
    LaunchedEffect(isMuted.value, playerState.value) {
        playerState.value?.volume = if (isMuted.value) 0f else 1f
    }

    // Keyed on Unit, so a changed videoUrl is only picked up at the next lifecycle start. Each
    // start builds a fresh player, and a null or blank URL leaves no player.
    LifecycleStartEffect(Unit) {
        playerState.value =
            videoUrl
                ?.takeIf { it.isNotBlank() }
                ?.let { createPlayer(context, it) }

        playerState.value?.prepare()

        // Clearing the reference after release keeps the surface, presentation state and volume
        // effect from using a released player.
        onStopOrDispose {
            playerState.value?.release()
            playerState.value = null
        }
    }

    Box(
        modifier = modifier.clip(RoundedCornerShape(8.dp)),
    ) {
        val player = playerState.value

        PlayerSurface(
            player = player,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .resizeWithContentScale(
                        contentScale = ContentScale.FillBounds,
                        sourceSizeDp = scaffoldState.videoSizeDp,
                    ),
            surfaceType = SURFACE_TYPE_SURFACE_VIEW,
        )

        // Drawn after the surface, so the Box stacks the poster on top of it.
        if (showPoster) {
            AsyncImage(
                model = posterUrl,
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}

private fun createPlayer(
    context: Context,
    videoUrl: String,
): Player =
    ExoPlayer
        .Builder(context)
        .build()
        .apply {
            setMediaItem(MediaItem.fromUri(videoUrl))
            repeatMode = Player.REPEAT_MODE_ONE
            // Only sets play-when-ready; playback begins after prepare() in the start effect.
            play()
        }
