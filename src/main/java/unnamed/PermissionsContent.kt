/*
 * Shows a permissions section with rows for location, notifications and calendar, each showing
 * whether access is granted and, if not, offering a tap that requests it or opens the app's system
 * settings page. Each grant check is cached by remember keyed on permRefreshKey, so it re-runs
 * only when that counter changes. Both permission launchers increment the counter on every result,
 * and incrementing it from outside, for example on resume after visiting settings, forces a fresh
 * check of all three rows.
 */
package unnamed

import androidx.compose.material3.MaterialTheme

import chat.anai.app.R

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment

@Composable
internal fun PermissionsContent(permission: String, permRefreshKey: MutableIntState) {
    Column(modifier = Modifier) {
        Text(
            text = stringResource(R.string.permissions_title),
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.permissions_description, permission),
            color = warmGlass.textSecondary,
            style = MaterialTheme.typography.labelMedium,
        )
        Spacer(Modifier.height(12.dp))

        // 定位权限
        val context = LocalContext.current
        val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION
        // Only fine location is checked, so an app holding just coarse location shows this row as
        // not granted.
        val isLocationGranted =
            remember(permRefreshKey.value) {
                ContextCompat.checkSelfPermission(context, locationPermission) ==
                    PackageManager.PERMISSION_GRANTED
            }

        // Location is never requested at runtime here; the tap opens this app's details page in
        // system settings, and the package: URI limits that page to this app.
        showPermissionRow(
            permission = stringResource(R.string.permission_location),
            isGranted = isLocationGranted,
        ) {
            val intent =
                Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${context.packageName}")
                }
            context.startActivity(intent)
        }

        LinearDivider(modifier = Modifier.padding(vertical = 8.dp))

        // 通知权限（Android 13+ 需要动态请求）
        val notificationPermission = Manifest.permission.POST_NOTIFICATIONS
        val isNotificationGranted =
            remember(permRefreshKey.value) {
                // Before API 33 (TIRAMISU) posting notifications needs no runtime grant, so the
                // row counts as granted, and the short-circuit skips checking a permission the
                // older system does not define.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    ContextCompat.checkSelfPermission(
                        context,
                        notificationPermission,
                    ) == PackageManager.PERMISSION_GRANTED
            }
        val notificationLauncher =
            rememberLauncherForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) {
                // The counter is bumped before the outcome is examined, so the row re-checks its
                // state whether the user allowed or refused.
                permRefreshKey.value++
                if (!it) {
                    val activity = context as? Activity
                    // After a refusal, a false rationale flag means the system will not show the
                    // dialog again, so the user is sent to settings instead; if the context is not
                    // an Activity the flag is never checked and nothing more happens.
                    val permanentlyDenied =
                        activity != null &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                Manifest.permission.POST_NOTIFICATIONS,
                            )
                    if (permanentlyDenied) {
                        val intent =
                            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.parse("package:${context.packageName}")
                            }
                        context.startActivity(intent)
                    }
                }
            }

        showPermissionRow(
            permission = stringResource(R.string.permission_notifications),
            isGranted = isNotificationGranted,
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                val intent =
                    Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.parse("package:${context.packageName}")
                    }
                context.startActivity(intent)
            }
        }

        LinearDivider(modifier = Modifier.padding(vertical = 8.dp))

        // 日历权限（读 + 写）
        val calendarPermissions =
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val isCalendarGranted =
            remember(permRefreshKey.value) {
                // Both read and write must be held: with read granted and write refused, the row
                // still shows the open label.
                calendarPermissions.all { permission ->
                    ContextCompat.checkSelfPermission(context, permission) ==
                        PackageManager.PERMISSION_GRANTED
                }
            }
        val calendarLauncher =
            rememberLauncherForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
            ) { results ->
                permRefreshKey.value++
                val allGranted = results.values.all { it }
                // all on an empty results map is true, so a request that returns no results leads
                // to no redirect; with READ true and WRITE false, allGranted is false and the
                // denial path runs.
                if (!allGranted) {
                    val activity = context as? Activity
                    // any means one permission that can no longer be asked for is enough to open
                    // settings, even if the other could still be requested.
                    val permanentlyDenied =
                        activity != null &&
                            calendarPermissions.any { perm ->
                                !ActivityCompat.shouldShowRequestPermissionRationale(
                                    activity,
                                    perm,
                                )
                            }
                    if (permanentlyDenied) {
                        val intent =
                            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.parse("package:${context.packageName}")
                            }
                        context.startActivity(intent)
                    }
                }
            }
        showPermissionRow(
            permission = stringResource(R.string.permission_calendar),
            isGranted = isCalendarGranted,
        ) {
            // Both calendar permissions go out in one request, and the callback receives one entry
            // per permission.
            calendarLauncher.launch(calendarPermissions)
        }
    }
}

/** One permission: its name, and whether it is on; a tap leads to where it can be turned on. */
@Composable
private fun showPermissionRow(permission: String, isGranted: Boolean, onClick: () -> Unit) {
    // Clicking is disabled once granted, so a granted row ignores taps; padding comes after
    // clickable, so the touch area includes the vertical padding.
    Row(
        Modifier.fillMaxWidth().clickable(enabled = !isGranted, onClick = onClick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(permission, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        // The trailing label and its colour switch together on isGranted, using the accent colour
        // only for the actionable state.
        Text(
            stringResource(if (isGranted) R.string.permission_granted else R.string.permission_open),
            color = if (isGranted) warmGlass.textSecondary else warmGlass.accent,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
