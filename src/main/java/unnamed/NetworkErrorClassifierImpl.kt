/*
 * Maps a failed call to a Chinese chat message. Cases are checked in order: timeout, unknown host,
 * 401 or 403 and then 429 in the message text, other IOExceptions, then anything else.
 */
package unnamed

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class NetworkErrorClassifierImpl : NetworkErrorClassifier {
    override fun classify(error: Throwable): String {
        val message = error.message.orEmpty()
        // In the last case a blank message falls back to the exception's simple class name.
        return when {
            // A timeout whose text also holds "429" still reads as a timeout, and the "timeout"
            // match ignores case.
            error is SocketTimeoutException || message.contains("timeout", true) -> "网络超时，请稍后再试"
            error is UnknownHostException -> "无法连接服务器，请检查网络"
            message.contains("401") || message.contains("403") -> "API 密钥无效或已过期，请在设置中检查"
            message.contains("429") -> "请求太频繁，请稍后再试"
            error is IOException -> "网络异常：$message"
            else -> "发送失败：${message.ifBlank { error.javaClass.simpleName }}"
        }
    }
}
