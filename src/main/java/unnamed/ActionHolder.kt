package unnamed

/** A dialog's confirm action, kept so a remembered handler can run the latest one. */
class ActionHolder(val onConfirm: () -> Unit)
