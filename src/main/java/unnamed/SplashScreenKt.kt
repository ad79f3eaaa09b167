/*
 * Shows a pulsing logo and an indeterminate progress bar, then calls onTimeout once loading
 * finishes. One effect waits for the loading flow to emit true, for at most 3 seconds, and then
 * pads the wait so the screen stays up for at least 500 ms. The logo's scale and alpha come from
 * one infinite transition, so they pulse together.
 */
@file:JvmName("SplashScreenKt")

package unnamed

import chat.anai.app.R
import android.os.SystemClock
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

@Composable
fun SplashScreen(
    onTimeout: () -> Unit,
    modifier: Modifier = Modifier
) {
    // 同时监听加载状态和最少展示时间
    LaunchedEffect(Unit) {
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect the measured
        // display time.
        val startTime = SystemClock.elapsedRealtime()
        val minDisplayTime = 500L
        // 等待加载完成或超时（3秒兜底）
        withTimeoutOrNull(3000L) { // 兜底超时
            LoadingState.loadingFlow.first { it }
        }
        // 计算已展示时间
        val elapsed = SystemClock.elapsedRealtime() - startTime
        // For example, if loading ends after 120 ms the effect waits another 380 ms. If it ends
        // after 800 ms, or the timeout hits at 3000 ms, there is no extra wait.
        if (elapsed < minDisplayTime) {
            delay(minDisplayTime - elapsed)
        }
        // Reached on both success and timeout. If the splash leaves composition first, the effect
        // is cancelled and onTimeout is not called.
        onTimeout()
    }
    Box(
        modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center
    ) {
        // Both values run a 1200 ms tween that reverses, so one full grow-and-shrink cycle takes
        // 2400 ms and the scale and fade stay in step.
        val infiniteTransition = rememberInfiniteTransition(label = "breath")
        val scale by infiniteTransition.animateFloat(
            initialValue = 0.92f,
            targetValue = 1.08f,
            animationSpec = infiniteRepeatable(
                animation = tween(1200, easing = AppEasing.standard),
                repeatMode = RepeatMode.Reverse
            ),
            label = "scale"
        )
        val alpha by infiniteTransition.animateFloat(
            initialValue = 0.7f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(1200, easing = AppEasing.standard),
                repeatMode = RepeatMode.Reverse
            ),
            label = "alpha"
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // A width of 300 dp with an aspect ratio of 3 gives the logo a height of 100 dp.
            Image(
                painter = painterResource(R.drawable.splash_logo),
                contentDescription = stringResource(R.string.splash_logo_description),
                modifier = Modifier
                    .width(300.dp)
                    .aspectRatio(3f)
                    .clip(RoundedCornerShape(28.dp))
                    .scale(scale)
                    .alpha(alpha),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.height(32.dp))
            // No progress value is passed, so the bar is indeterminate and shows activity rather
            // than actual loading progress.
            LinearProgressIndicator(
                modifier = Modifier.width(120.dp),
                color = warmGlass.accent,
            )
        }
    }
}
