/*
 * Shows the filing-record block of a settings screen: a title, a muted description and a button
 * that sends the user to an external lookup page. Its layout matches the community block, with 8dp
 * gaps between the title, the text and the button, and the Context passed in starts the viewer.
 */
package unnamed

import chat.anai.app.R
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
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
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri

/**
 * 备案信息板块
 */
@Composable
internal fun BeianSettingsSection(
    context: Context
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = stringResource(R.string.beian_title), style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(8.dp))

        // The secondary text color keeps the description visually below the title.
        Text(
            text = stringResource(R.string.beian_description),
            style = MaterialTheme.typography.bodyMedium,
            color = warmGlass.textSecondary
        )

        Spacer(modifier = Modifier.height(8.dp))
        // Opens the link through the system with ACTION_VIEW. If no app handles it, startActivity
        // throws ActivityNotFoundException, which is caught here and does nothing.
        LinearTextButton(
            content = { Text(text = "前往工信部官网备案查询") },
            onClick = {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // The target is a fixed string parsed with toUri, so changing the destination
                    // means editing this literal.
                    data = "https://beian.cac.gov.cn/".toUri()
                }
                try {
                    // A missing handler is the only failure caught here.
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            })
    }
}
