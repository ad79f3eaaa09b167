/*
 * Collects allowed usage counters in memory, saves them on each change, and uploads them with a
 * local stats snapshot to a remote endpoint. Until attach is called, recording and syncing do
 * nothing. maybeSync decides whether an upload is due and launches runSync on the injected scope.
 * An atomic gate allows one launch at a time, and a mutex serializes the upload itself. runSync
 * takes the pending counts out; if the token is missing or the send fails, it merges them back and
 * schedules a retry, doubling the delay after each failed send.
 */
package unnamed

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object Analytics {
    private val pendingStats = UsageCounter()
    private val syncMutex = Mutex()
    /**
     * Set while a launched sync is in flight; the finally block clears it so a thrown exception
     * does not block later syncs.
     */
    private val syncGate = atomic(false)
    private var sessionStart: Long? = null
    /**
     * Unforced syncs wait until this time. attach sets it to now, so the first recorded stat can
     * sync at once.
     */
    private var nextSyncAt: Long = 0L
    /**
     * Zero means no failure streak; otherwise it holds the last retry delay and makes runSync
     * ignore even forced calls until nextSyncAt.
     */
    private var backoffMillis: Long = 0L
    private var deps: Dependencies? = null

    class Dependencies(
        val persistence: TelemetryStorage,
        val remote: RemoteClient,
        val localStats: LocalStats,
        val scope: CoroutineScope,
        val tokenProvider: suspend () -> String?,
        val platform: String,
        val clientVersion: () -> String
    )

    fun attach(deps: Dependencies) {
        this.deps = deps
        nextSyncAt = WallClock.now()
        backoffMillis = 0L
        /**
         * Restores counts saved by an earlier run so they are uploaded later.
         */
        pendingStats.merge(deps.persistence.getCounters())
    }

    fun startSession() {
        // Only the first call records the session start; repeated calls still force a sync.
        if (sessionStart == null) {
            sessionStart = WallClock.now()
            recordStat("sessionStart")
        }
        maybeSync(force = true)
    }

    fun endSession() {
        val start = sessionStart ?: return
        sessionStart = null
        // Integer division drops the remainder, so a session under one second records nothing.
        val seconds = (WallClock.now() - start) / 1000
        if (seconds > 0) {
            recordStat("sessionSecondsDelta", seconds)
        }
    }

    fun recordStat(key: String, delta: Long = 1L) {
        val deps = deps ?: return
        if (!TelemetryKeys.allowedKeys.contains(key)) return
        pendingStats.add(key, delta)
        // Every increment rewrites the saved counts so they survive a crash before the next
        // upload.
        deps.persistence.saveCounters(pendingStats.getNonZeroCounts())
        maybeSync()
    }

    fun getFlags(): Set<String> = deps?.persistence?.getRouteFlags() ?: emptySet()

    fun setFlags(flags: Set<String>) {
        deps?.persistence?.setRouteFlags(flags)
    }

    /** Keeps the set of screens the user has opened in the stored route flags. */
    fun recordScreen(screen: String) {
        if (screen !in getFlags()) setFlags(getFlags() + screen)
    }

    fun forceSync() {
        maybeSync(force = true)
    }

    private fun maybeSync(force: Boolean = false) {
        val deps = deps ?: return
        if (syncGate.value) return
        val now = WallClock.now()
        // Skips unless the call is forced, at least 1000 counts are pending, or the scheduled time
        // has passed; for example, 999 pending before nextSyncAt waits.
        if (!force && pendingStats.total() < 1000L && now < nextSyncAt) return
        // The value check above is only a cheap early exit; this compare-and-set ensures a single
        // caller launches.
        if (!syncGate.compareAndSet(false, true)) return
        deps.scope.launch {
            try {
                runSync()
            } finally {
                syncGate.value = false
            }
        }
    }

    private suspend fun runSync() {
        val deps = deps ?: return
        // A return inside this block leaves runSync entirely; withLock still releases the mutex.
        syncMutex.withLock {
        val now = WallClock.now()
        // Forced syncs and the 1000-count threshold skip the 6 h wait, but neither overrides a
        // pending backoff.
        if (backoffMillis > 0L && now < nextSyncAt) return

        // Counts are removed before sending; each failure path below merges them back so none are
        // lost.
        val batchStats = pendingStats.snapshotAndReset()
        val localSnapshot = deps.localStats.read()
        if (batchStats.isEmpty() && localSnapshot.isEmpty()) {
            // With nothing to send, the next regular sync is 6 h away.
            nextSyncAt = now + 21600000L
            return
        }

        val userKey = deps.tokenProvider()
        if (userKey.isNullOrBlank()) {
            pendingStats.merge(batchStats)
            deps.persistence.saveCounters(pendingStats.getNonZeroCounts())
            // With no token yet, a retry follows in 30 s and backoffMillis stays unchanged.
            nextSyncAt = now + 30000L
            return
        }

        val request = SyncRequest(
            date = Analytics.currentDate(),
            platform = deps.platform,
            app_version = deps.clientVersion(),
            install_id = deps.persistence.getDeviceIdHash(),
            local = localSnapshot,
            stats = batchStats,
            version = 1
        )

        val ok = deps.remote.send(CONFIG.DEFAULT_BASE_URL, userKey, request)
        if (ok) {
            deps.persistence.saveCounters(pendingStats.getNonZeroCounts())
            backoffMillis = 0
            nextSyncAt = now + 21600000L
        } else {
            pendingStats.merge(batchStats)
            deps.persistence.saveCounters(pendingStats.getNonZeroCounts())
            // Exponential backoff, starting at 30 s and capped at 6 h
            backoffMillis = if (backoffMillis == 0L) 30000L else (backoffMillis * 2).coerceAtMost(21600000L)
            nextSyncAt = now + backoffMillis
        }
        }
    }

    /**
     * Pads the month and day to two digits, so month 3 becomes 03.
     */
    private fun currentDate(): String = Clock.System.now().toLocalDateTime(
        TimeZone.currentSystemDefault()
    ).let { "${it.year}-${it.monthNumber.toString().padStart(2, '0')}-${it.dayOfMonth.toString().padStart(2, '0')}" }
}
