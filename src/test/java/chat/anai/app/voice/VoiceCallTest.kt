package chat.anai.app.voice

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.domain.voice.VoiceCallManager
import chat.anai.app.domain.voice.VoiceCallManager.CallState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AudioOutputConfig
import unnamed.TalkState

/** The voice call: what is said goes to the chat and the call returns to listening; mute and hang-up. */
@RunWith(AndroidJUnit4::class)
class VoiceCallTest {
    @Test
    fun callSendsToChatAndHangsUp() = runBlocking {
        val call = VoiceCallManager(ApplicationProvider.getApplicationContext(), AudioOutputConfig())
        val sent = mutableListOf<String>()
        call.replyProvider = { text -> sent.add(text); null }
        call.startCall()
        assertEquals(CallState.LISTENING, call.callState.value)

        call.sendText("你在吗")
        assertEquals(listOf("你在吗"), sent)
        assertEquals("你在吗", call.transcript.value)
        assertEquals(CallState.LISTENING, call.callState.value)

        call.setMuted(true)
        call.startTalking()
        assertEquals(TalkState.IDLE, call.talkState.value)

        call.cancel()
        assertEquals(CallState.IDLE, call.callState.value)
        call.sendText("还在吗")
        assertEquals(1, sent.size)
    }
}
