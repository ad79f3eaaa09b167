/*
 * Backs the device pairing screen by exposing one UiState through a read-only StateFlow.
 * Construction loads the paired devices and own identifiers. createOffer binds the transport and
 * publishes a time-limited pairing QR with a six-digit code. acceptScannedOffer checks a scanned
 * QR, derives and stores a shared key, and adds the peer to the group. revokeDevice hands off to
 * SyncManager. Each action reports its result through message, which the UI clears with
 * clearMessage.
 */
package unnamed

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.security.SecureRandom
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DevicesViewModel(
    private val groupStore: GroupStore,
    private val pairwiseKeyStore: PairwiseKeyStore,
    private val syncSettings: SyncSettings,
    private val transport: IrohTransport,
    private val syncManager: SyncManager,
    private val identity: Identity,
) : ViewModel() {

    /**
     * Immutable snapshot changed only through copy inside _state.update, so fields a call does not
     * name keep their values; offerExpiresAt is 0 when no offer is shown.
     */
    data class UiState(
        val devices: List<ParsedPeer> = emptyList(),
        val selfShortId: String = "",
        val selfNode: String? = null,
        val offerQr: String? = null,
        val offerExpiresAt: Long = 0L,
        val message: String? = null,
        val busy: Boolean = false,
    )

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Runs synchronously in the constructor, so the device list is already loaded before any
     * action is called.
     */
    init { refreshDevices() }

    companion object

    /**
     * Rebuilds the list, the short id (first 12 characters of the public key) and the endpoint id.
     * On failure it only logs and keeps the previous state.
     */
    private fun refreshDevices() {
        try {
            val group = groupStore.loadDevices()
            _state.update {
                it.copy(
                    devices = group.devices,
                    selfShortId = identity.publicKey().take(12),
                    selfNode = transport.getEndpointId(),
                )
            }
        } catch (e: Exception) {
            AppLogger.error("DevicesViewModel", "refresh failed", e)
        }
    }

    /** Generate a 6-digit numeric pairing code. */
    private fun generatePairCode(): String {
        // nextInt(900000) yields 0..899999, so adding 100000 gives 100000..999999, which is always
        // six digits with no leading zero.
        val random = (SecureRandom().nextInt(900000) + 100000)
        return random.toString()
    }

    fun createOffer() {
        viewModelScope.launch {
            _state.update { it.copy(busy = true) }
            try {
                // The endpoint is bound before getEndpointId is read into the offer below.
                transport.bindEndpoint()
                val code = generatePairCode()
                // The offer lasts 300000 ms (five minutes) from the current time. The endpoint id
                // is passed as its last argument.
                val offer = PairingUriCodec.INSTANCE.buildPairingUri(
                    identity.publicKey(),
                    Build.MODEL,
                    "",
                    code,
                    System.currentTimeMillis(),
                    300000L, transport.getEndpointId(),
                )
                pairwiseKeyStore.saveOffer(code, offer.expiresAt)
                // busy is cleared on both the success path and the failure path, so the UI never
                // stays in the busy state.
                _state.update { it.copy(offerQr = offer.qr, offerExpiresAt = offer.expiresAt, busy = false) }
            } catch (e: Exception) {
                AppLogger.error("DevicesViewModel", "create offer failed", e)
                val msg = e.message ?: e.javaClass.simpleName
                _state.update { it.copy(message = "生成配对码失败：$msg", busy = false) }
            }
        }
    }

    /**
     * Each rejection (unparseable, expired or malformed, or the device's own key) sets a message
     * and returns before anything is stored.
     */
    fun acceptScannedOffer(qr: String) {
        viewModelScope.launch {
            try {
                val offer = PairingUriCodec.INSTANCE.parsePairingUri(qr)
                if (offer == null) {
                    _state.update { it.copy(message = "不是有效的配对二维码") }
                    return@launch
                }
                val now = System.currentTimeMillis()
                val peer = PairingUriCodec.INSTANCE.validateOffer(offer, now)
                if (peer == null) {
                    _state.update { it.copy(message = "配对码已过期或格式错误") }
                    return@launch
                }
                if (peer.deviceId == identity.publicKey()) {
                    _state.update { it.copy(message = "不能配对自己") }
                    return@launch
                }
                // The key comes from this device's secret key, the offer's public key and its
                // code. It is saved Base64-encoded under the peer's device id before the group is
                // changed.
                val sharedKey = SharedSecretCipher()
                    .deriveSecret(identity.secretKey(), offer.publicKey, offer.code)
                pairwiseKeyStore.save(peer.deviceId, Base64Util.encode(sharedKey))

                val current = groupStore.loadDevices()
                // The group is reloaded just before the peer is added, so the save builds on the
                // stored group rather than on the cached UI list.
                groupStore.saveDevices(current.withPeer(peer))
                // A label is written only when the offer carries a node value.
                offer.node?.let { syncSettings.setLabel(peer.deviceId, it) }

                AppLogger.info("DevicesViewModel", "paired with ${peer.name} (${peer.deviceId.take(12)}…)")
                refreshDevices()
                _state.update { it.copy(message = "配对成功：${peer.name}") }
            } catch (e: Exception) {
                AppLogger.error("DevicesViewModel", "accept scanned offer failed", e)
                _state.update { it.copy(message = "配对失败") }
            }
        }
    }

    fun revokeDevice(deviceId: String) {
        viewModelScope.launch {
            try {
                syncManager.revokeDevice(deviceId)
                refreshDevices()
                _state.update { it.copy(message = "已撤销设备") }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("DevicesViewModel", "revoke failed", e)
                _state.update { it.copy(message = "撤销失败") }
            }
        }
    }

    /**
     * The expiry is reset to 0L to match the UiState default.
     */
    fun clearOffer() = _state.update { it.copy(offerQr = null, offerExpiresAt = 0L) }
    fun clearMessage() = _state.update { it.copy(message = null) }
}
