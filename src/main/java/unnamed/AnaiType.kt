package unnamed

import androidx.compose.material3.Typography

// Text styles of the app's theme: Material 3 defaults
val AppTypography = Typography()
