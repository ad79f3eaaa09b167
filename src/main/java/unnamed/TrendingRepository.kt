/*
 * Fetches a short list of trending items from a remote JSON endpoint and caches it in memory.
 * getStateById returns the cached list while the calendar day is unchanged and the entry is under
 * two hours old. Otherwise it fetches on the IO dispatcher, keeps the first three items and stores
 * them with the fetch time. Fetching goes through readUrl and then parseItems; any exception
 * yields an empty list, which is cached like any other result.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 热点榜单 Repository
 */
class TrendingRepository : PersonaStateSource {
    companion object

    private var cache: Pair<Long, List<TrendingItem>>? = null
    private var lastDate = ""

    override suspend fun getStateById(id: String): List<TrendingItem> {
        val now = System.currentTimeMillis()
        // The day string uses the default time zone, so crossing midnight forces a refetch even
        // inside the two-hour window.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(now))

        // 2小时更新缓存
        if (today == lastDate && cache != null && now - cache!!.first < 2 * 60 * 60 * 1000L) {
            return cache!!.second
        }

        val results = withContext(Dispatchers.IO) {
                val szHot = mutableListOf<TrendingItem>()
                szHot.addAll(fetchTrending(now).take(3))
                szHot.distinctBy { x -> x.id }
            }
        cache = Pair(now, results)
        lastDate = today
        return results
    }

    fun readUrl(url: URL): String? {
        val conn = url.openConnection() as HttpURLConnection
        conn.connectTimeout = 5000
        conn.readTimeout = 5000
        conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36")
        return try {
            // Only status 200 yields a body; other codes give null, which fetchTrending turns into
            // an empty list.
            if (conn.responseCode == 200) conn.inputStream.bufferedReader().use { it.readText() } else null
        } finally {
            conn.disconnect()
        }
    }

    /** 蘇州本地微博熱搜 */
    private fun fetchTrending(now: Long): List<TrendingItem> {
        return try {
            val json = readUrl(URL("https://m.weibo.cn/api/container/getIndex?containerid=100103type%3D1%26q%3D%E8%8B%8F%E5%B7%9E&page=1")) ?: return emptyList()
            parseItems(json, now)
        } catch (e: Exception) {
            emptyList() // 失敗時靜默降級
        }
    }

    fun parseItems(json: String, now: Long): List<TrendingItem> {
        // Captures each "text" string value up to the next double quote, so escape sequences stay
        // as raw text.
        val regex = Regex("\"text\"\\s*:\\s*\"([^\"]+)\"")
        val items = mutableListOf<TrendingItem>()
        // Only the first six matches are examined, and rejected ones are not replaced: if two fail
        // the filter, four items remain. The id uses the match index, so ids can skip numbers.
        regex.findAll(json).take(6).forEachIndexed { i, matchResult ->
            val title = matchResult.groupValues[1].trim()
            if (title.length in 4..60 && !title.startsWith("http")) {
                items.add(
                    TrendingItem(
                        id = "wb-sz-$now-$i",
                        kind = TrendingCategory.LOCAL_HOT,
                        title = title,
                        source = "微博同城",
                        time = now
                    )
                )
            }
        }
        return items
    }

}
