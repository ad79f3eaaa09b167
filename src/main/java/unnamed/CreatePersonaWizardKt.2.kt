/*
 * Renders two steps of the persona wizard as stateless Compose UI. Every field is read from a
 * PersonaDraft, and every edit goes back through a PersonaViewModel setter, so the screen changes
 * only once a new draft arrives. StepBackground shows either a multi-line text field or a muted
 * hint, depending on wantBackground. StepBasicInfo adds a square cropping picker that copies the
 * chosen image into app storage, a preview with a model-based fallback, name and bio fields with a
 * character count, and then BackgroundPickers.
 */
package unnamed

import androidx.compose.material3.MaterialTheme

import androidx.compose.material.icons.filled.Person
import chat.anai.app.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

// Composables for the background and basic-info steps of the persona wizard.
@Composable
internal fun StepBackground(yp: PersonaDraft, b: PersonaViewModel) {
  Column(
      verticalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
      // The switch keeps no state of its own: checked comes from the draft, so a toggle shows only
      // after setEnabled leads to an updated draft.
      Switch(
          checked = yp.wantBackground,
          onCheckedChange = { checked -> b.setEnabled(checked) },
      )
      Text(
          text = stringResource(R.string.persona_want_background),
          style = MaterialTheme.typography.bodyMedium,
      )
    }

    // Only wantBackground picks the branch, so the field and the off hint never appear together.
    if (yp.wantBackground) {
      LinearTextField(
          value = yp.backgroundLine,
          onValueChange = { text -> b.setSignature(text) },
          placeholder = stringResource(R.string.persona_background_line),
          modifier = Modifier.fillMaxWidth(),
          minLines = 3,
      )
    } else {
      Text(
          text = stringResource(R.string.persona_background_off),
          color = warmGlass.textMuted,
          style = MaterialTheme.typography.bodySmall,
      )
    }
  }
}

@Composable
internal fun StepBasicInfo(yp: PersonaDraft, b: PersonaViewModel) {
  val context = LocalContext.current
  // The cropper is locked to a 1:1 ratio and a 512 by 512 result. Its callback gets the cropped
  // image's uri and runs after launch is invoked from the avatar badge.
  val avatarCropper = AiCropTool.rememberImageCropper(
      uCropScaleX = 1f,
      uCropScaleY = 1f,
      fixedWidth = 512,
      fixedHeight = 512,
  ) { uri ->
    try {
      // mkdirs does nothing if the folder already exists, and a random UUID name gives each pick
      // its own file, so earlier avatar files are not overwritten.
      val outputDir = File(context.filesDir, "avatars").apply { mkdirs() }
      val outputFile = File(outputDir, "${UUID.randomUUID()}.jpg")
      // The image is copied byte for byte, and use closes both streams even when the copy throws.
      context.contentResolver.openInputStream(uri)?.use { input ->
        FileOutputStream(outputFile).use { output -> input.copyTo(output) }
      }
      // This runs only after the copy returns. An exception skips it and is logged, so the draft
      // keeps its previous avatar.
      b.setAvatarUri(outputFile.absolutePath)
    } catch (e: Exception) {
        AppLogger.error("PersonaListScreen", "Exception ignored", e)
    }
  }

  // Falls back to the avatar of the chosen model when no image was picked.
  val preview = yp.avatarUri.ifBlank {
      // For example, an empty avatarUri and an empty live2dModel give "", which shows the Person
      // icon. A non-blank model name is normalized before the asset lookup.
      yp.live2dModel
          .ifBlank { null }
          ?.let { model -> AvatarCatalog2.INSTANCE.getAvatarAssetUri(AvatarCatalog2.INSTANCE.normalizeModelKey(model)) }
          ?: ""
  }

  Column(
      verticalArrangement = Arrangement.spacedBy(12.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Avatar picker
    Box(
        modifier = Modifier.size(84.dp),
        contentAlignment = Alignment.Center,
    ) {
      Box(
          modifier =
              Modifier.fillMaxSize()
                  .clip(HudShapes.badgeShape)
                  .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f))
                  .clickable { avatarCropper.launch.invoke() },
          contentAlignment = Alignment.Center,
      ) {
        if (preview.isNotBlank()) {
          // Decoding is limited to 200 by 200 pixels, smaller than the 512 by 512 file stored by
          // the cropper.
          AsyncImage(
              model =
                  ImageRequest.Builder(context)
                      .data(data = preview.toImageModel())
                      .size(200, 200)
                      .build(),
              contentDescription = stringResource(R.string.persona_avatar),
              modifier = Modifier.fillMaxSize().clip(HudShapes.badgeShape),
              contentScale = ContentScale.Crop,
          )
        } else {
          Icon(
              imageVector = Icons.Default.Person,
              contentDescription = null,
              modifier = Modifier.size(36.dp),
              tint = warmGlass.accent,
          )
        }
      }
    }
    // This tests the picked avatar, not the preview. A preview that comes only from the model
    // shows the hint and no clear button.
    if (yp.avatarUri.isNotBlank()) {
      LinearTextButton(
          onClick = { b.setAvatarUri("") },
          variant = LinearButtonVariant.Clear,
      )
    } else {
        Text(
            text = stringResource(R.string.persona_avatar_hint),
            color = warmGlass.textMuted,
            style = MaterialTheme.typography.labelSmall,
        )
    }

    LinearTextField(
        value = yp.name,
        onValueChange = { text -> b.setName(text) },
        placeholder = stringResource(R.string.persona_name),
        modifier = Modifier.fillMaxWidth(),
    )
    LinearTextField(
        value = yp.bio,
        onValueChange = { text -> b.setBio(text) },
        placeholder = stringResource(R.string.persona_bio),
        modifier = Modifier.fillMaxWidth(),
        minLines = 4,
    )
    // The count is String.length in UTF-16 units, so a bio of "Hello" passes 5 as the format
    // argument.
    Text(
        text = stringResource(R.string.persona_bio_count, yp.bio.length),
        color = warmGlass.textMuted,
        style = MaterialTheme.typography.labelSmall,
    )

    // BackgroundPickers gets the same draft and view model, so its edits flow through the same
    // setters and redraws.
    BackgroundPickers(yp, b)
  }
}
