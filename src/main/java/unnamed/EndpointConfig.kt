package unnamed

/** What an iroh endpoint is bound with: its discovery preset, its secret key and the ALPNs it accepts. */
class EndpointConfig(
    val discovery: PresetConfig,
    val secretKey: ByteArray,
    val alpns: List<ByteArray>,
)
