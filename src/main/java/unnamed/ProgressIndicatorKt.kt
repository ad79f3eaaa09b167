@file:JvmName("ProgressIndicatorKt")

package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

// Java entry points for androidx.compose.material3.ProgressIndicatorKt members that Java cannot
// call by name (value-class mangled).

@Composable
@JvmName("CircularProgressIndicator_LxG7B9w")
fun CircularProgressIndicator_LxG7B9w(modifier: Modifier = Modifier, color: Color = ProgressIndicatorDefaults.circularColor, strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth, trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor, strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap) =
    CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)

@Composable
@JvmName("LinearProgressIndicator__5eSR_E")
fun LinearProgressIndicator__5eSR_E(progress: () -> Float, modifier: Modifier = Modifier, color: Color = ProgressIndicatorDefaults.linearColor, trackColor: Color = ProgressIndicatorDefaults.linearTrackColor, strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap) =
    LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap)
