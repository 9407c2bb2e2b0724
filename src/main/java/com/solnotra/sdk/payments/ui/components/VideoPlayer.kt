/*
 * Shows a rounded video card: a Media3 player surface, with a cover image, an optional caption and
 * an optional mute toggle stacked above it in a Box. The player is built when the lifecycle starts
 * and released when it stops or the composable leaves, so it exists only while the screen is
 * started. The player's presentation state decides when the cover image hides the surface. Mute is
 * Compose state that an effect copies into the player's volume.
 */
package com.solnotra.sdk.payments.ui.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.SURFACE_TYPE_SURFACE_VIEW
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import androidx.media3.ui.compose.state.rememberPresentationState
import coil3.compose.AsyncImage
import com.solnotra.sdk.payments.R

@Composable
internal fun VideoPlayer(
    videoUrl: String?,
    imageUrl: String?,
    modifier: Modifier = Modifier,
    text: String? = null,
    showMute: Boolean = false
) {
    val context = LocalContext.current
    // Kept in state so that creating or clearing the player recomposes PlayerSurface and refreshes
    // playerState.
    var player by remember { mutableStateOf<Player?>(null) }
    val playerState = rememberPresentationState(player)
    var isMuted by remember { mutableStateOf(false) }

    // Keyed on the player as well as the flag, so a player rebuilt after a restart still gets
    // volume 0f if the user had muted.
    LaunchedEffect(isMuted, player) {
        player?.volume = if (isMuted) 0f else 1f
    }

    // Keyed on Unit, so a new videoUrl only takes effect at the next stop and start. A null or
    // blank URL makes no player, and nothing plays.
    LifecycleStartEffect(Unit) {
        player = videoUrl?.takeIf { it.isNotBlank() }?.let { url ->
            createExoPlayer(context, url)
        }
        player?.play()
        // The reference is cleared after release so the surface and the volume effect never touch
        // a released player. The next start builds a fresh one.
        onStopOrDispose {
            player?.release()
            player = null
        }
    }

    var imageLoaded by remember { mutableStateOf(false) }

    Box(
        modifier = modifier.clip(RoundedCornerShape(8.dp))
    ) {
        PlayerSurface(
            player = player,
            modifier = Modifier
                .fillMaxSize()
                .resizeWithContentScale(ContentScale.Crop, playerState.videoSizeDp),
            surfaceType = SURFACE_TYPE_SURFACE_VIEW
        )

        // Media3 reports coverSurface while no frame should be shown, typically until the first
        // video frame renders, so the cover image stands in until then.
        if (playerState.coverSurface) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                contentScale = ContentScale.Crop,
                onSuccess = { imageLoaded = true }
            )

            // Play badge over the cover image once it has loaded and a video exists
            if (imageLoaded && !videoUrl.isNullOrBlank()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_play_circle),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.Center)
                )
            }
        }

        if (text != null) {
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(12.dp),
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        if (showMute) {
            // Remembered so the same source survives recomposition. With indication = null the tap
            // shows no ripple.
            val interaction = remember { MutableInteractionSource() }

            // The clickable area is 44dp, and the padding applied after clickable leaves 44 - 2×10
            // = 24dp for the drawn icon.
            Icon(
                painter = painterResource(
                    id = if (isMuted) R.drawable.ic_mute else R.drawable.ic_unmute
                ),
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(44.dp)
                    .clickable(interactionSource = interaction, indication = null) {
                        // Flipping the flag is enough, because the LaunchedEffect above reapplies
                        // the volume.
                        isMuted = !isMuted
                    }
                    .padding(10.dp)
            )
        }
    }
}

/**
 * Builds the player, sets the item and calls prepare() so buffering starts. Playback begins only
 * when the caller calls play().
 */
private fun createExoPlayer(context: Context, videoUrl: String?): Player {
    val mediaItem = MediaItem.fromUri(videoUrl ?: "")
    return ExoPlayer.Builder(context)
        .build()
        .apply {
            setMediaItem(mediaItem)
            // Loops the single clip without end.
            repeatMode = Player.REPEAT_MODE_ONE
            prepare()
        }
}
