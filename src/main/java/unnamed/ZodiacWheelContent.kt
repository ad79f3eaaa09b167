/*
 * Lays out the chart wheel section: a bold title, an 8 dp gap, then TaiYiZodiacWheel for the given
 * chart.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import chat.anai.app.R

@Composable
fun ZodiacWheelContent(chart: WesternSign) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.wheelTitle),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The chart is passed through unchanged, so any rendering of its data happens inside
        // TaiYiZodiacWheel.
        TaiYiZodiacWheel(chart)
    }
}
