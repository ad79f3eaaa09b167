package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs sync when the app comes to the foreground: once paired, or while this device shows a
 * pairing offer, it serves inbound sessions (each opened with the pairwise key of its sender; a
 * device that scanned the offer is admitted on its signed hello) and syncs with every peer, one
 * round at a time.
 */
class SyncForegroundTrigger(
    private val transport: IrohTransport,
    private val syncManager: SyncManager,
    private val groupStore: GroupStore,
    private val pairwiseKeyStore: PairwiseKeyStore,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var serving: Job? = null
    private var round: Job? = null

    @Synchronized
    fun trigger() {
        if (groupStore.devices().peers().isEmpty() && pairwiseKeyStore.openOfferCode(System.currentTimeMillis()) == null) return
        if (serving?.isActive != true) {
            serving = scope.launch {
                transport.serve { channel ->
                    val hello = channel.readLine()
                    val frame = hello?.let { FrameCodec.INSTANCE.decodeFrame(it) }
                    if (frame != null &&
                        Identity.verify(frame.deviceId, FrameCodec.INSTANCE.encodeHello(frame.deviceId, frame.cursors, frame.at), frame.sigHex)
                    ) {
                        syncManager.admitOfferedPeer(frame.deviceId, channel.remoteId())
                    }
                    try {
                        syncManager.syncSession(HelloReplay(hello, channel), pairwiseKeyStore::keyFor)
                    } finally {
                        channel.close()
                    }
                }
            }
        }
        if (round?.isActive == true) return
        round = scope.launch { syncManager.syncAllPeers(transport) }
    }

    /** The channel with its first line, already read, given back once. */
    private class HelloReplay(private var hello: String?, private val channel: LineChannel) : LineChannel by channel {
        override suspend fun readLine(): String? = hello?.also { hello = null } ?: channel.readLine()
    }
}
