/*
 * Registers the chat screen's system launchers and sends their results to the view model.
 * rememberChatLaunchers creates the launchers and wraps them in a ChatLaunchers object, which the
 * screen calls to open a picker. A picked document that reports an image MIME type becomes a
 * pending image, and any other document is uploaded. A camera shot is written to one fixed cache
 * file and, once saved, is handled like a picked image. The microphone permission launcher is
 * exposed as it is, so the caller launches it and hasRecordAudioPermission can be checked first.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.launch

/** The system pickers the chat screen opens: attachments, camera, background image, and the microphone permission. */
class ChatLaunchers(
    val audioPermission: ManagedActivityResultLauncher<String, Boolean>,
    private val attach: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val camera: ManagedActivityResultLauncher<Uri, Boolean>,
    private val cameraTarget: () -> Uri,
    val backgroundPicker: BackgroundPicker,
) {
    /** Picks an image or a document (txt, docx, xlsx, pptx, pdf) to send with the next message. */
    fun pickImage() = attach.launch(ATTACH_TYPES)

    /**
     * Each call builds a fresh content URI for the same camera.jpg, so a new photo overwrites the
     * previous one.
     */
    fun takePhoto() = camera.launch(cameraTarget())

    /**
     * Offers only images, unlike the attachment picker.
     */
    class BackgroundPicker(private val launcher: ManagedActivityResultLauncher<Array<String>, Uri?>) {
        fun open() = launcher.launch(arrayOf("image/*"))
    }

    private companion object {
        val ATTACH_TYPES = arrayOf(
            "image/*", "text/*", "application/pdf",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        )
    }
}

fun hasRecordAudioPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

/** Registers the chat's launchers; [onAudioGranted] runs when the microphone permission is granted. */
@Composable
fun rememberChatLaunchers(
    viewModel: ChatViewModel,
    snackbarHostState: SnackbarHostState,
    onAudioGranted: () -> Unit,
): ChatLaunchers {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val limitText = context.getString(chat.anai.app.R.string.chat_image_limit)
    // Images from both the picker and the camera go through here. The callback handed to
    // addImageFromUri shows the image-limit snackbar, launched in the composition's scope because
    // showSnackbar suspends.
    val onImage: (Uri) -> Unit = { uri -> viewModel.addImageFromUri(uri) { scope.launch { snackbarHostState.showSnackbar(limitText) } } }
    // Remembered so every composition refers to the same file; mkdirs creates the attachments
    // folder in the cache before the camera writes into it.
    val photo = remember { File(File(context.cacheDir, "attachments").apply { mkdirs() }, "camera.jpg") }
    val audio = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) onAudioGranted() }
    val attach = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        // A null MIME type fails this check, so a document of unknown type is uploaded instead of
        // treated as an image.
        if (context.contentResolver.getType(uri)?.startsWith("image/") == true) {
            onImage(uri)
        } else {
            // The success callback does nothing; the other callback shows the string it receives
            // in a snackbar.
            viewModel.uploadBackgroundFile(uri, {}, { name -> scope.launch { snackbarHostState.showSnackbar(name) } })
        }
    }
    // TakePicture reports true only when the photo was saved; the plain file URI is passed on, not
    // the FileProvider URI given to the camera.
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved -> if (saved) onImage(Uri.fromFile(photo)) }
    val background = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) viewModel.copyBackgroundImage(uri)
    }
    // Keyed on the four launchers, so the same ChatLaunchers instance survives recompositions as
    // long as they stay the same objects.
    return remember(audio, attach, camera, background) {
        // The camera target goes through FileProvider with the authority packageName plus
        // .fileprovider; FileProvider throws if no provider with that authority covers the cache
        // attachments folder.
        ChatLaunchers(
            audio, attach, camera,
            { FileProvider.getUriForFile(context, context.packageName + ".fileprovider", photo) },
            ChatLaunchers.BackgroundPicker(background),
        )
    }
}
