package unnamed

/** What one sync session learned about its peer. */
class SessionState {
    var peerId: String? = null
}

/**
 * One sync session over a line channel. Each side sends a signed HELLO frame with its cursors,
 * then its own envelopes that the peer's cursor says it lacks and "END"; then it reads the peer's
 * envelopes, keeps those of group devices with a valid signature that are newer than its cursor,
 * applies them and returns the cursors that moved.
 */
object SessionRunner {
    const val END = "END"

    suspend fun run(
        store: LineChannel,
        signer: Signer,
        localState: SessionState,
        group: DeviceList,
        localCursors: List<SyncCursor>,
        ackedSeq: Long,
        fetchRange: suspend (String, LongRange) -> List<SyncEnvelope>,
        applyBatch: suspend (List<SyncEnvelope>) -> Unit,
        nowMs: () -> Long,
    ): List<SyncCursor> {
        val now = nowMs()
        val hello = FrameCodec.INSTANCE.encodeHello(signer.deviceId, localCursors, now)
        store.writeLine(FrameCodec.INSTANCE.encodeFrame(SyncFrame(signer.deviceId, localCursors, signer.sign(hello), now)))
        val frame = store.readLine()?.let { FrameCodec.INSTANCE.decodeFrame(it) } ?: return emptyList()
        val members = group.devices.map { it.deviceId }.toSet()
        if (frame.deviceId !in members ||
            !Identity.verify(frame.deviceId, FrameCodec.INSTANCE.encodeHello(frame.deviceId, frame.cursors, frame.at), frame.sigHex)
        ) {
            throw IllegalStateException("sync peer not in group or bad hello signature")
        }
        localState.peerId = frame.deviceId
        val peerAcked = frame.cursors.firstOrNull { it.deviceId == signer.deviceId }?.ackedSeq ?: 0L
        if (peerAcked < ackedSeq) {
            fetchRange(signer.deviceId, (peerAcked + 1)..ackedSeq).forEach { store.writeLine(EnvelopeCodec.INSTANCE.encodeEnvelope(it)) }
        }
        store.writeLine(END)

        val seen = localCursors.associate { it.deviceId to it.ackedSeq }.toMutableMap()
        val batch = mutableListOf<SyncEnvelope>()
        while (true) {
            val line = store.readLine() ?: break
            if (line == END) break
            val env = EnvelopeCodec.INSTANCE.decodeEnvelope(line) ?: continue
            val signed = SyncEnvelope.Companion().signingBytes(env.deviceId, env.seq, env.kind, env.payload)
            if (env.deviceId !in members || env.seq <= (seen[env.deviceId] ?: 0L) || !Identity.verify(env.deviceId, signed, env.sigHex)) continue
            batch += env
            seen[env.deviceId] = env.seq
        }
        applyBatch(batch)
        return batch.map { it.deviceId }.distinct().map { SyncCursor(it, seen.getValue(it)) }
    }
}
