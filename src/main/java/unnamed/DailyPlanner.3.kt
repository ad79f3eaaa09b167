package unnamed

import java.time.LocalDate
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.hypot
import kotlin.random.Random
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class DailyPlanner(
    private val chatStore: ProfileRepository,
    private val cityMaps: CityRepository,
    private val clock: Clock,
    private val cardStore: KeyedStore,
    private val settings: Gate,
    private val notifier: ItemDao,
    private val sessions: ConcurrentHashMap<String, DailyLifeSimulator>,
    private val dispatcher: DayPlanAdjutant,
) : GoalCommandSender {

    override suspend fun buildRecap(personaId: String, afterMs: Long, nowMs: Long): String {
        if (sessions[personaId] == null) return ""
        val recent = try {
            // At most 200 timeline events go into one recap.
            chatStore.recentTimeline(personaId, afterMs, nowMs, 200)
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            AppLogger.error("LifeRuntimeHolder", "reunion recap", e)
            emptyList()
        }
        val records = buildList {
            for (ev in recent) {
                // Events with no text description are left out of the recap.
                val text = EventTextFormatter.describe(ev) ?: continue
                add(EventRecord(ev.at, text, EventScale.MICRO))
            }
        }
        return MemoryTextBuilder.build(records, nowMs - afterMs, nowMs)
    }

    fun applyMetroRoute(
        sim: DailyLifeSimulator,
        toAoi: String,
        nowMs: Long,
        personaId: String,
    ) {
        val personaCity = cityMaps.getCityForPersona(personaId)

        // 离开前快照当前 AOI 坐标（步行兜底需要用）
        val fromAoi = sim.state().currentAoi().takeIf { it.isNotEmpty() }
        val fromPos = fromAoi?.let { personaCity.locate(it) }
        val toPos = personaCity.locate(toAoi)

        // 决定交通方式 + 计算费用
        var distKm = 0.0
        var modeKey = "metro"
        // With either position unknown, no fare is charged and the mode stays metro.
        if (fromPos != null && toPos != null) {
            val pathKm = hypot(toPos.x - fromPos.x, toPos.y - fromPos.y)
            val fareFen = MetroFare.priceFen(pathKm)
            // A zero fare skips both the balance check and the deduction.
            if (fareFen > 0L) {
                val curFenish = sim.state().balanceFen()
                // Only the walk mode carries a distance; metro moves keep distKm at 0.
                if (curFenish < fareFen) {
                    // 穷 → 走路
                    modeKey = "walk"
                    distKm = pathKm
                } else {
                    sim.submitEvents(
                        listOf(
                            LifeDelta.DeductFen(-fareFen, "交通:地铁", nowMs),
                        ),
                    )
                }
            }
        }
        val results =
            RoutePlanner.plan(
                state = sim.state(),
                city = personaCity,
                transport = TransportModes,
                targetAoi = toAoi,
                mode = modeKey,
                mealTime = isMealTime(nowMs),
                nowMs = nowMs,
            )
        if (results.isEmpty()) return
        // The walking energy cost and the move start only follow a route that was actually
        // applied.
        if (sim.submitEvents(results) is SubmitResult.Applied) {
            // 步行兜底: 扣体能 + 记一条状态
            if (modeKey == "walk") {
                sim.submitEvents(listOf(
                    LifeDelta.NeedSatisfy(
                        need = "energy", delta = -0.15, at = nowMs,
                    ),
                    LifeDelta.StatusNote(
                        text = "没钱坐地铁，走路去的，累得慌",
                        at = nowMs,
                    ),
                ))
            }
            // first() throws if the applied results hold no MoveStart.
            val moveStart = results.filterIsInstance<LifeDelta.MoveStart>().first()
            sim.startMove(
                moveStart.toAoi,
                nowMs + moveStart.etaSec * 1000L,
                mode = modeKey,
                distKm = distKm,
                from = moveStart.fromAoi,
            )
            sim.logAction(LifeEvent.CommuteStarted(
                targetAoi = moveStart.toAoi,
                etaSec = moveStart.etaSec,
            ))
        }
    }

    /** 按系统时区跨日时推进模拟时间，并用当日日期与天气刷新上下文。 */
    @OptIn(ExperimentalTime::class)
    fun syncToDate(
        sim: DailyLifeSimulator,
        nowMs: Long,
        weather: WeatherSnapshot?,
    ) {
        val zone = TimeZone.currentSystemDefault()
        val today = Instant.fromEpochMilliseconds(nowMs).toLocalDateTime(zone).date
        // simDate is compared as ISO text, so a stored date must use the same yyyy-MM-dd form as
        // LocalDate.toString().
        if (sim.state().simDate() == today.toString()) return

        // Date rollover
        val sinceEpoch = if (sim.lastSyncMs() > 0) nowMs - sim.lastSyncMs() else 8 * 3_600_000L
        sim.advanceHours(sinceEpoch / 3_600_000.0)
        sim.rollOverTo(today, nowMs)

        // 刷新当日上下文 + Weather
        sim.refreshDay(
            LifeContext.Daily(
                age = sim.age(),
                skin = sim.state().skin(),
                voice = sim.state().voice(),
                lineage = sim.state().lineage(),
                daysAlive = LifeContext.Daily.daysAlive(sim.state(), today, sim.bornAt()),
                currentTempC = weather?.condition?.let { RecordParser.parseTemperature(it) },
                currentWeatherTags = weather?.alerts,
                today = today,
                seed = sim.seed(),
            ),
            Random(today.toEpochDays() xor 0x1352766L),
            nowMs,
        )
    }

    /** 把玩家的选择作为一条事件记入该角色的模拟器。 */
    override suspend fun applyUserChoice(personaId: String, effect: String) {
        // Returns before taking a lock when the persona has no running session.
        if (sessions[personaId] == null) return
        val mutex = getRuntime(personaId)
        mutex.lock(null)
        try {
            loadProfile(personaId).logAction(
                LifeEvent.SystemNudge(kind = effect),
            )
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun generateDayPlan(
        personaId: String,
        name: DayPlanAdjutant.Persona,
        personality: String,
        items: String,
        relationships: Relationships,
        shortTermContext: String,
    ) {
        // Uses the system default zone, the same zone syncToDate uses to decide the current date.
        val tomorrow = LocalDate.now().plusDays(1).toString()
        val mutex = getRuntime(personaId)
        mutex.lock(null)
        try {
            val sim = loadProfile(personaId)
            // Checked under the lock so concurrent calls for one persona generate at most one plan
            // for tomorrow.
            if (sim.state().planDate() == tomorrow) return // 已有明日计划
            val city = cityMaps.getCityForPersona(personaId)
            val gender = GenderRules.parse(cardStore.get(personaId)?.genderLabel.orEmpty())
            val plan =
                try {
                    dispatcher.generate(
                        name = name,
                        personality = personality,
                        items = items,
                        relationships = relationships,
                        city = city,
                        shortTermContext = shortTermContext,
                        gender = gender,
                    )
                } catch (ce: CancellationException) {
                    throw ce
                } catch (e: Exception) {
                    AppLogger.error("LifeRuntimeHolder", "DayPlan generation failed", e)
                    null
                }
            if (plan == null) return
            sim.storeDayPlan(plan.text, tomorrow)
            // 持锁内等待保存完成
            cacheSnapshot(personaId, sim)
            AppLogger.info(
                "LifeRuntimeHolder",
                "DayPlan generated for $tomorrow: ${plan.text.take(80)}...",
            )
        } finally {
            mutex.unlock(null)
        }
    }

}
