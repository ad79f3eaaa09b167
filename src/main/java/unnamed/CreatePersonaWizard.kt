/*
 * Lets a user pick two portrait backgrounds for a persona draft, one for chat and one for diary. A
 * click on either card opens a 9:16 cropper, and the cropped result is copied into the app's files
 * directory. Its absolute path is then handed to the view model. The thumbnails are drawn from the
 * paths read off the PersonaDraft, so what appears depends on the view model passing an updated
 * draft back in. Two small helpers at the end read text out of a MutableState.
 */
package unnamed

import androidx.compose.material3.MaterialTheme

import chat.anai.app.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

@Composable
internal fun BackgroundPickers(persona:PersonaDraft,viewModel: PersonaViewModel) {





    // Captured during composition so the crop callbacks, which run later, can still reach filesDir
    // and the content resolver.
    val startingContext = LocalContext.current
        // Both sizes agree: 1440 by 2560 is exactly 9:16, the same shape as the requested aspect.
        val chatBackgroundCropper = rememberImageCropper(
            aspectW = 9f,
            aspectH = 16f,
            outWidth = 1440,
            outHeight = 2560,
            onCropped = { uri ->
                // Copy the cropped image to internal storage so the file stays readable after
                // restart, then store its path.
                try {
                    // mkdirs does no harm when the folder already exists, so every crop can call
                    // it without a check.
                    val dir = File(startingContext.filesDir, "backgrounds").apply { mkdirs() }
                    // The random UUID gives each crop a new file name, so a new crop never
                    // overwrites an earlier file.
                    val dest = File(dir, "chat_${UUID.randomUUID()}.jpg")
                    // If the resolver returns no stream, the copy is skipped. Both streams are
                    // closed by use even when copyTo throws.
                    startingContext.contentResolver.openInputStream(uri)?.use { input ->
                        FileOutputStream(dest).use { output -> input.copyTo(output) }
                    }

                   // Reached only when nothing above threw; any exception jumps to the catch and
                   // this call never happens.
                   viewModel.setCoverUri(dest.absolutePath)
                } catch (e: Exception) {
                    // The exception is logged and swallowed, so a failed copy does not crash the
                    // screen and the stored path is left as it was.
                    AppLogger.error("PersonaListScreen", "Exception ignored", e)
                }
            }
        )

        // Same crop and copy flow as the chat cropper, differing only in the file prefix and in
        // sending the path to setBackgroundUri.
        val diaryBackgroundCropper = rememberImageCropper(
            aspectW = 9f,
            aspectH = 16f,
            outWidth = 1440,
            outHeight = 2560,
            onCropped = { uri ->
                try {
                    val dir = File(startingContext.filesDir, "backgrounds").apply { mkdirs() }
                    val dest = File(dir, "diary_${UUID.randomUUID()}.jpg")
                    startingContext.contentResolver.openInputStream(uri)?.use { input ->
                        FileOutputStream(dest).use { output -> input.copyTo(output) }
                    }

                   viewModel.setBackgroundUri(dest.absolutePath)
                } catch (e: Exception) {
                    AppLogger.error("PersonaListScreen", "Exception ignored", e)
                }
            }
        )

        // Chat and diary backgrounds side by side as portrait thumbnails
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {
            // 9:16 picker card (left)
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The card is 80 by 120 dp, a 2:3 shape. The 9:16 image (0.5625 wide per unit of
                // height against 0.667) is relatively taller, so ContentScale.Crop trims its top
                // and bottom.
                LinearCard(
                    modifier = Modifier
                        .size(80.dp, 120.dp)
                        .clickable { chatBackgroundCropper.launcher()() },
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // A blank or whitespace-only path counts as no image, so the placeholder
                        // text is shown instead.
                        if (persona.chatBackgroundUri.isNotBlank()) {
                            // The path is loaded as a local File. size(320,480) decodes at four
                            // times the card's dp size, in the same 2:3 shape, rather than at the
                            // full 1440 by 2560.
                            AsyncImage(
                                model = ImageRequest.Builder(startingContext).data(File(persona.chatBackgroundUri)).size(320,480).build(),
                                contentDescription = stringResource(R.string.chatLabel),
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            Text(stringResource(R.string.chatPlaceholder), style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
                // A set image gets a button that resets it; otherwise a label is shown
                if (persona.chatBackgroundUri.isNotBlank()) {
                    // Passes an empty string, which the isNotBlank checks treat as no image.
                    LinearTextButton(onClick = { viewModel.setCoverUri("")   }) { typographyText(text = stringResource(
                        R.string.selectDefaultLabel
                    )) }
                } else {
                    Text(text = stringResource(R.string.chatLabel), color = warmGlass.textPrimary, style = MaterialTheme.typography.bodyMedium)
                }
            }

            // 9:16 picker card (right)
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LinearCard(
                    modifier = Modifier
                        .size(80.dp, 120.dp)
                        .clickable { diaryBackgroundCropper.launcher()() },
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // Same display logic as the chat card, but it reads diaryBackgroundUri.
                        if (persona.diaryBackgroundUri.isNotBlank()) {
                            AsyncImage(
                                model = ImageRequest.Builder(startingContext).data(File(persona.diaryBackgroundUri)).size(320,480).build(),
                                contentDescription = stringResource(R.string.diaryLabel),
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            Text(stringResource(R.string.diaryPlaceholder), style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
                if (persona.diaryBackgroundUri.isNotBlank()) {
                    // Passes an empty string to setBackgroundUri, which the isNotBlank check above
                    // treats as unset.
                    LinearTextButton(onClick = { viewModel.setBackgroundUri("")   }) { typographyText(text = stringResource(
                        R.string.selectDefaultLabel
                    )) }
                } else {
                    // Unlike the chat label, this one takes its color from the theme's onSurface
                    // at 70% opacity.
                    Text(text = stringResource(R.string.diaryLabel), color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
}
/**
 * The state is already typed String, so the cast always succeeds and the result is just the
 * current value.
 */
fun valueAsString(vh: MutableState<String>): String {
    return vh.value as String
}
/** Returns the name text held by the given state. */
fun getTextValue(vh: MutableState<String>): String {
    // The result comes entirely from getNameText; this wrapper adds nothing of its own.
    return getNameText(vh)
}
