/*
 * Builds the community block of a settings screen: a title, a muted description and a button that
 * opens a fixed web address. The caller supplies the Context used to start the viewer, so this
 * composable keeps no state of its own.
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
 * 社区板块
 */
@Composable
internal fun CommunitySettingsSection(
    context: Context
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = stringResource(R.string.community_title), style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(8.dp))

        // The description uses warmGlass.textSecondary so it reads as secondary to the titleMedium
        // heading above it.
        Text(
            text = stringResource(R.string.community_description),
            style = MaterialTheme.typography.bodyMedium,
            color = warmGlass.textSecondary
        )

        Spacer(modifier = Modifier.height(8.dp))
        // ACTION_VIEW leaves the choice of app to the system. startActivity throws
        // ActivityNotFoundException when nothing can open the link, and this handler catches it
        // and does nothing.
        LinearTextButton(
            content = { Text(text = "点击加入社区") },
            onClick = {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // toUri parses the fixed string into the Uri that the intent carries as its
                    // data.
                    data = "https://community.example/".toUri()
                }
                try {
                    // The activity is started through the Context passed in by the caller, not
                    // through a composition local.
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            })

    }
}
