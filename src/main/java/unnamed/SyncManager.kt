/*
 * Records local chat messages and life events as signed, sequence-numbered outbox entries, and
 * applies envelopes received from peers to the chat, event and group stores. send and receive
 * route into the enqueue methods, which share enqueueOutboxRecord. syncAllPeers connects to each
 * group peer that has a node address and runs syncSession. syncSession wraps the connection in
 * SealingStore, gives SessionRunner the stored cursors and an outbox range reader, applies
 * received batches through applyEnvelopes, and saves the returned cursors. Group membership
 * changes pass through revokeDevice, removeGroupMember and admitOfferedPeer.
 */
package unnamed

import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

class SyncManager(
    private val chatMessageDao: ChatMessageDao,
    private val lifeEventDao: EventDao,
    private val outboxDao: OutboxDao,
    private val cursorDao: CursorDao,
    private val groupStore: GroupStore,
    val pairwiseKeyStore: PairwiseKeyStore,
    private val syncSettings: SyncSettings,
    private val lifeRepository: ProfileRepository,
    private val signer: Signer,
) : MessageChannel {
    /**
     * Reading lastSeq and inserting must happen as one step; without the lock, two concurrent
     * enqueues could read the same last sequence and write duplicate numbers.
     */
    private val mutex = Mutex()

    companion object {
        // Unknown keys are ignored, so payloads with extra fields still parse.
        private val json = Json { ignoreUnknownKeys = true }

        // Builds the object by plain string joining, so each value must already be a JSON literal:
        // strings go through quote first, while numbers and booleans are passed raw. For example,
        // ("at" to "5") gives {"at":5}.
        private fun toJsonObject(vararg pairs: Pair<String, String>): String =
            pairs.joinToString(",", "{", "}") { (key, value) -> "\"${key}\":${value}" }

        // A missing key yields an empty string rather than null; a nested object or array under
        // the key makes jsonPrimitive throw.
        private fun JsonObject.getField(key: String): String =
            this[key]?.jsonPrimitive?.content ?: ""

        // Produces a quoted, escaped JSON string literal; for example, a"b becomes "a\"b".
        private fun String.quote(): String = JsonPrimitive(this).toString()
    }

    override suspend fun send(
        personaId: String,
        type: String,
        payload: String,
        at: Long,
    ) {
        // Errors other than cancellation are logged and dropped, so callers never see an enqueue
        // failure. Cancellation is rethrown so coroutine cancellation still propagates.
        try {
            enqueueLifeEvent(personaId, type, payload, at)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.error("SyncManager", "append life outbox failed", e)
        }
    }

    override suspend fun receive(
        message: ChatMessageEntity,
    ) {
        // Uses the same error policy as send, but for chat messages.
        try {
            enqueueChatMessage(message)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.error("SyncManager", "append chat outbox failed", e)
        }
    }

    suspend fun enqueueChatMessage(
        message: ChatMessageEntity,
    ) {
        // The timestamp is written as a raw number and isVoiceCall as a bare true or false, so
        // applyChatMessage can read them back with long and boolean.
        val payload = toJsonObject(
            "personaId" to message.personaId.quote(),
            "role" to message.role.quote(),
            "content" to message.content.quote(),
            "timestamp" to message.timestamp.toString(),
            "isVoiceCall" to if (message.isVoiceCall) "true" else "false"
        ).toByteArray()
        enqueueOutboxRecord(EnvelopeKind.CHAT_MESSAGE, payload, message.timestamp)
    }

    suspend fun enqueueLifeEvent(
        personaId: String,
        type: String,
        payload: String,
        at: Long,
    ) {
        // The event payload is nested as a quoted JSON string, not as an object, which is why
        // applyLifeEvent reads it back as text with getField.
        val outboxPayload = toJsonObject(
            "personaId" to personaId.quote(),
            "type" to type.quote(),
            "payload" to payload.quote(),
            "at" to at.toString(),
        ).toByteArray()
        enqueueOutboxRecord(EnvelopeKind.LIFE_EVENT, outboxPayload, at)
    }

    suspend fun applyEnvelopes(
        list: List<SyncEnvelope>,
    ) {
        // Each envelope is applied on its own: a failing one is logged with its kind and seq, and
        // the rest of the batch still runs. Cancellation aborts the whole batch.
        list.forEach { envelope ->
            try {
                when (envelope.kind) {
                    EnvelopeKind.CHAT_MESSAGE -> applyChatMessage(envelope)
                    EnvelopeKind.LIFE_EVENT -> applyLifeEvent(envelope)
                    EnvelopeKind.REVOKE_DEVICE -> removeGroupMember(envelope)
                    // GROUP_UPDATE envelopes are only logged and change no state.
                    EnvelopeKind.GROUP_UPDATE -> AppLogger.info("SyncManager", "GROUP_UPDATE envelope ignored in P2a (seq ${envelope.seq})")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("SyncManager", "apply envelope failed (${envelope.kind} seq ${envelope.seq})", e)
            }
        }
    }

    suspend fun applyChatMessage(
        envelope: SyncEnvelope,
    ) {
        // Parsing runs before the duplicate check, so a malformed payload throws even for a
        // sequence already stored; applyEnvelopes catches and logs it.
        val obj = json.parseToJsonElement(envelope.payload.decodeToString()).jsonObject
        // 同一来源设备、同一序号的消息已写入过则跳过
        if (chatMessageDao.countSeq(envelope.deviceId, envelope.seq) > 0) return
        val personaId = obj.getField("personaId")
        val role = obj.getField("role")
        val content = obj.getField("content")
        // A missing timestamp falls back to the envelope's at value, and a missing isVoiceCall
        // counts as false.
        val timestamp = obj["timestamp"]?.jsonPrimitive?.long ?: envelope.at
        val isVoiceCall = obj["isVoiceCall"]?.jsonPrimitive?.boolean == true

        val entity = ChatMessageEntity(
            personaId = personaId,
            role = role,
            content = content,
            timestamp = timestamp,
            isVoiceCall = isVoiceCall,
            originDevice = envelope.deviceId,
            originSeq = envelope.seq,
        )
        // The originDevice and originSeq stored on the row are the values countSeq matches when
        // the same envelope arrives again.
        chatMessageDao.insert(entity)
    }

    suspend fun applyLifeEvent(
        envelope: SyncEnvelope,
    ) {
        val obj = json.parseToJsonElement(envelope.payload.decodeToString()).jsonObject
        val type = obj.getField("type")
        val payload = obj.getField("payload")
        val at = obj["at"]?.jsonPrimitive?.long ?: envelope.at
        // The id comes only from the sender device and sequence, so device d1 with seq 7 always
        // gives sync:d1:7.
        val id = "sync:${envelope.deviceId}:${envelope.seq}"

        // When parseEvent returns null, the envelope is dropped without any log.
        val event = EventCodec.INSTANCE.parseEvent(type, payload, at, id) ?: return
        val personaId = obj.getField("personaId")
        lifeRepository.syncEvents(personaId, listOf(event))
    }

    fun removeGroupMember(
        envelope: SyncEnvelope,
    ) {
        val obj = json.parseToJsonElement(envelope.payload.decodeToString()).jsonObject
        val revokedDeviceId = obj.getField("deviceId")
        // A missing or empty deviceId leaves the group unchanged.
        if (revokedDeviceId.isEmpty()) return
        val updated = groupStore.devices().without(revokedDeviceId)
        groupStore.save(updated)
    }

    private suspend fun enqueueOutboxRecord(
        kind: EnvelopeKind,
        payload: ByteArray,
        at: Long,
    ) {
        mutex.withLock {
            // The next number is one past the highest stored; after entries 1 to 4, the new entry
            // gets 5.
            val seq = outboxDao.lastSeq() + 1
            // The signature covers this device's id, the sequence, the kind and the payload, the
            // same fields fetchRange later places in the outgoing envelope.
            val sig = signer.sign(SyncEnvelope.Companion().signingBytes(signer.deviceId, seq, kind, payload))
            // The kind is stored by its name, and fetchRange turns it back with
            // EnvelopeKind.valueOf.
            outboxDao.insert(OutboxEntry(seq, kind.name, payload, sig, at))
        }
    }

    suspend fun revokeDevice(deviceId: String) {
        // The steps run in order: remove locally, queue a REVOKE_DEVICE record that peers apply
        // through removeGroupMember, then forget the device's settings. An exception stops the
        // remaining steps after earlier ones have already taken effect.
        try {
            val updated = groupStore.devices().without(deviceId)
            groupStore.save(updated)
            val payload = toJsonObject("deviceId" to deviceId.quote()).toByteArray()
            enqueueOutboxRecord(EnvelopeKind.REVOKE_DEVICE, payload, System.currentTimeMillis())
            syncSettings.forgetDevice(deviceId)
            AppLogger.info("SyncManager", "device revoked: ${deviceId.take(12)}…")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.error("SyncManager", "revoke device failed", e)
        }
    }

    /**
     * The offering side of pairing: a device that scanned this device's open offer says hello
     * before this device knows it. Its key is derived with the offer's code, as the scanner did; it
     * joins the group, [node] is where to reach it, and the offer is used up.
     */
    fun admitOfferedPeer(deviceId: String, node: String?) {
        // A device that already has a key is not admitted again, and without an open offer at the
        // current time nothing happens.
        if (pairwiseKeyStore.keyFor(deviceId) != null) return
        val code = pairwiseKeyStore.openOfferCode(System.currentTimeMillis()) ?: return
        val key = SharedSecretCipher().deriveSecret(Identity(groupStore).secretKey(), deviceId, code)
        pairwiseKeyStore.save(deviceId, Base64Util.encode(key))
        // The default label uses the first six characters of the device id.
        groupStore.save(groupStore.devices().withPeer(ParsedPeer(deviceId, "设备 ${deviceId.take(6)}", System.currentTimeMillis())))
        node?.let { syncSettings.setLabel(deviceId, it) }
        // Clearing the offer after admission keeps its code from admitting a second unknown
        // device.
        pairwiseKeyStore.clearOffer()
    }

    suspend fun syncAllPeers(transport: IrohTransport) {
        // Peers are synced one at a time; an error on one peer is logged and the loop moves on.
        groupStore.devices().peers()
            .forEach { peer ->
                try {
                    val nodeAddr = syncSettings.nodeAddrFor(peer.deviceId)
                    if (nodeAddr == null) {
                        AppLogger.warn("SyncManager", "peer ${peer.deviceId.take(12)}… has no node addr, skipped")
                        return@forEach
                    }
                    // Connecting and the session share a 90-second limit. When it runs out,
                    // withTimeoutOrNull returns null and nothing is logged for that peer.
                    withTimeoutOrNull(90_000L) {
                        val store = transport.connect(nodeAddr)
                        if (store != null) {
                            val cursors = try {
                                syncSession(store, pairwiseKeyStore::keyFor)
                            } finally {
                                store.close()
                            }
                            AppLogger.info(
                                "SyncManager",
                                "synced with ${peer.deviceId.take(12)}…, cursors=${cursors.size}",
                            )
                        } else {
                            AppLogger.warn("SyncManager", "connect to ${peer.deviceId.take(12)}… failed")
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLogger.error("SyncManager", "sync peer ${peer.deviceId.take(12)}… failed", e)
                }
            }
    }

    suspend fun syncSession(
        store: LineChannel,
        pairKeyFor: suspend (String) -> ByteArray?,
    ): List<SyncCursor> {
        try {
            // Traffic goes through SealingStore, so in each direction only the first frame is
            // plaintext.
            val sealed = SealingStore(store, pairKeyFor)
            val localState = SessionState()
            val group = groupStore.devices()
            // Each stored cursor row becomes one SyncCursor of device id and seq.
            val localCursors = cursorDao.all().map { row -> SyncCursor(row.deviceId, row.seq) }

            return SessionRunner.run(
                store = sealed,
                signer = signer,
                localState = localState,
                group = group,
                localCursors = localCursors,
                ackedSeq = outboxDao.lastSeq(),
                fetchRange = { _, range -> outboxDao.range(range.first, range.last).map { row -> SyncEnvelope(signer.deviceId, row.seq, EnvelopeKind.valueOf(row.kind), row.payload, row.signature, row.at) } },
                applyBatch = { list -> applyEnvelopes(list) },
                nowMs = { System.currentTimeMillis() },
            ).onEach { cursor -> cursorDao.upsert(CursorRow(cursor.deviceId, cursor.ackedSeq)) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other error is logged, reported, and turned into an empty list, so no cursors
            // are stored for that session.
            AppLogger.error("SyncManager", "sync session failed", e)
            if (e !is CancellationException) {
                CrashReporter.get().report("SyncManager", e, mapOf("op" to "push"))
            }
            return emptyList()
        }
    }

    /**
     * 在连接之上做逐帧封装：每个方向只有第一帧保持明文，配对密钥解析后，后续所有帧一律 seal/open。
     * 发送方在首次加密发送之前必须已经解析出配对密钥，否则 fail fast，绝不回退明文。
     */
    private class SealingStore(
        private val delegate: LineChannel,
        private val pairKeyFor: suspend (String) -> ByteArray?,
    ) : LineChannel {
        /**
         * The remote id is read once, when the wrapper is built.
         */
        private val delegateId = delegate.remoteId()

        override fun remoteId() = delegateId

        override suspend fun close() { delegate.close() }

        /**
         * pairKey stays null until the first inbound frame resolves it; the two counters decide
         * which frame in each direction is plaintext.
         */
        private var pairKey: ByteArray? = null
        private var sendCount = 0
        private var readCount = 0

        override suspend fun readLine(): String? {
            return delegate.readLine()?.let { msg ->
                readCount += 1
                if (readCount != 1) {
                    // Later frames with no resolved key return null, the same value as end of
                    // stream; otherwise the frame is opened with the pair key.
                    val key = pairKey ?: return null
                    return SealingCodec.open(key, msg)
                }
                // 入站首帧需要先定位发送方，才能取得配对密钥
                val frame = FrameCodec.INSTANCE.decodeFrame(msg) ?: return null
                val key = pairKeyFor(frame.deviceId) ?: return null
                pairKey = key
                // The first inbound frame is passed on unsealed.
                msg
            }
        }

        override suspend fun writeLine(s: String) {
            sendCount += 1
            // The first outbound frame goes out as plaintext. pairKey is set only by readLine, so
            // a second write before the first inbound frame has been read throws.
            if (sendCount == 1) {
                delegate.writeLine(s)
                return
            }
            val key = pairKey
                ?: throw IllegalStateException("pairKey unresolved before sealed send")
            delegate.writeLine(SealingCodec.seal(key, s))
        }
    }
}
