package unnamed

/** What a [SyncEnvelope] carries; the name is part of the signed bytes. */
enum class EnvelopeKind { CHAT_MESSAGE, LIFE_EVENT, REVOKE_DEVICE, GROUP_UPDATE }
