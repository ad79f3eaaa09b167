package unnamed

// Which Live2D renderer Live2dRuntimeGate lets callers use
enum class RenderMode { NATIVE, WEBVIEW }
