/*
 * Runs the app's one-time startup work. On the IO dispatcher it tidies the persona store, copies
 * the bundled default avatar and chat background into filesDir, and points the default persona at
 * that avatar. It then loads the memory config and the skills from assets. Embedding warmup with
 * vector index preloading, and the persona upload to the server, are launched on
 * AppScope.serverScope and are not awaited. Loading starts only after the IO block has returned.
 */
package unnamed

import android.content.Context
import chat.anai.app.R
import chat.anai.app.data.local.AnaiDatabase
import chat.anai.app.domain.skill.sdk.SkillLoader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean

class AppInitializer(
    private val context: Context,
    private val database: AnaiDatabase,
    private val personaRepository: PersonaRepository,
    private val settingsStore: SettingsStore,
    private val memoryCoreRepository: MemoryCoreRepository,
    private val indexStore: IndexStore,
    private val authTokenProvider: AuthTokenProvider,
) {
    private val initialized = AtomicBoolean(false)

    suspend fun initialize() {
        // compareAndSet lets only the first caller run the body, so repeated or concurrent calls
        // return at once. The flag is never reset, even when a later step throws.
        if (!initialized.compareAndSet(false, true)) return
        AppLogger.debug("AppInitializer", "Shared platform: ${PlatformInfo.current().name}")

        withContext(Dispatchers.IO) {
            val initialPersonas = personaRepository.getAll().first()
            // Only a store holding exactly one persona whose id is "default" gets
            // syncItems("default"); with zero personas or several, this step is skipped.
            if (initialPersonas.size == 1 && initialPersonas[0].id == "default") {
                AppLogger.debug("AppInitializer", "清理遗留默认智能体 default（空库归一，仅此一个角色）")
                personaRepository.syncItems("default")
            }
            // 默认头像：写入本地
            val persona = personaRepository.getItem("default")

            val avatarsDir = File(context.filesDir, "avatars").apply { mkdirs() }
            val avatarFile = File(avatarsDir, "default.png")
            val rawBytes = try {
                context.resources.openRawResource(R.raw.default_avatar).use { it.readBytes() }
            } catch (e: Exception) {
                AppLogger.error("AppInitializer", "read default_avatar failed", e); null
            }
            // The avatar is rewritten when it is missing or its length differs from the bundled
            // bytes, so a same-size file with other content is kept. If reading the resource
            // failed, nothing is written.
            if (rawBytes != null && (!avatarFile.exists() || avatarFile.length() != rawBytes.size.toLong())) {
                try {
                    FileOutputStream(avatarFile).use { it.write(rawBytes) }
                } catch (e: Exception) {
                    AppLogger.error("AppInitializer", "write default avatar failed", e)
                }
            }
            var avatarPath = avatarFile.absolutePath

            // 默认聊天背景：写入 filesDir（已存在则跳过）
            val bgDir = File(context.filesDir, "backgrounds").apply { mkdirs() }
            val bgFile = File(bgDir, "default_chat_bg.png")
            // Only existence is checked, so a background file already on disk is never refreshed
            // from the resource.
            if (!bgFile.exists()) {
                try {
                    context.resources.openRawResource(R.raw.default_chat_bg).use { input ->
                        FileOutputStream(bgFile).use { out -> input.copyTo(out) }
                    }
                } catch (e: Exception) {
                    AppLogger.error("AppInitializer", "Exception ignored", e)
                }
            }

            if (persona != null) {
                // 仅在默认头像已写入且智能体未设置头像时改用默认头像
                if (!avatarFile.exists() || persona.avatarUri.isNotBlank()) {
                    avatarPath = persona.avatarUri
                }
                // The persona is saved whenever it exists, even if avatarUri ends up unchanged.
                personaRepository.saveItem(persona.copy(avatarUri = avatarPath))
            }

            // 加载记忆配置
            MemoryConfig.INSTANCE.load(AssetProvider(context))

            // 从 assets 加载内置 Skill
            val skillCount = SkillLoader.INSTANCE.registerAll(context, settingsStore)
            AppLogger.info("AppInitializer", "skills loaded from assets: $skillCount")

            // Embedding 预热在应用级作用域中启动，不阻塞初始化流程。
            AppScope.serverScope.launch {
                try {
                    EmbeddingService.init(context)
                    EmbeddingHolder.INSTANCE.setEmbeddingService(EmbeddingService)

                    val memoryIndex = MemoryVectorIndex(EmbeddingService, memoryCoreRepository, indexStore)
                    MemoryFaculty.attachIndex(memoryIndex)

                    runCatching {
                        val personas = personaRepository.getAll().first()
                        for (sp in personas) {
                            // Each persona is preloaded in its own child launch, and failures are
                            // swallowed one by one, so one failing persona does not stop the
                            // others.
                            AppScope.serverScope.launch { runCatching { memoryIndex.preload(sp.id) } }
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // 这里跳过 embedding init 让应用继续。
                    AppLogger.error("AppInitializer", "Embedding warmup failed, vector memory disabled", e)
                    CrashReporter.get().report("AppInitializer", e, mapOf("op" to "embedding_warmup"))
                }
            }
        }

        // 后台将智能体列表同步到服务端
        AppScope.serverScope.launch {
            runCatching {
                val url = ApiEndpoints.baseUrl
                val token = authTokenProvider.getToken()
                val personas = personaRepository.getAll().first()
                PersonaSyncManager.uploadPersonas(url, token, personas, "android")
            }.onFailure { e ->
                if (e !is CancellationException) {
                    AppLogger.error("AppInitializer", "persona upload failed", e)
                }
            }
        }

        // This runs after the IO block has finished but does not wait for the background jobs
        // launched above.
        LoadingState.INSTANCE.startLoading()
    }
}
