package unnamed

// One button of a HudAlertDialog: its text, handler and style; a dismissing click also closes the dialog.
data class HudAction(
    val text: String,
    val onClick: () -> Unit,
    val style: ButtonStyle = ButtonStyle.Primary,
    val dismissOnClick: Boolean = true,
    val enabled: Boolean = true,
)

// How HudAlertDialog draws an action button
enum class ButtonStyle { Primary, Secondary, Cancel, Destructive }
