/*
 * Gets FortuneViewModel straight from the generated Dagger graph. It builds a view-model component
 * with a SavedStateHandle holding personaId "t2", then calls that component's hiltViewModelMap
 * provider. Each test either renders a panel and clicks nodes found by their resource or literal
 * text, or calls a handler directly. The test then reads the result back from
 * getUiStateFlow().value.
 */
package chat.anai.app.taiyi

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.R
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.DaggerAppComponent
import unnamed.FilterPanelContent
import unnamed.FortuneViewModel
import unnamed.PhoneChangeHandler
import unnamed.SettingsPanelContent

/**
 * The TaiYi page's mode and topic chips (FilterPanelContent) set the reading's mode and topic on the graph's view model;
 * the partner panel's gender chips set the partner's gender, and the phone field's callback the contact.
 */
@RunWith(AndroidJUnit4::class)
class TaiYiModeChipsTest {
    @get:Rule val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()

    /**
     * The view model is built on first use. JUnit creates a new test instance for each method, so
     * every test gets a fresh view model.
     */
    private val vm by lazy {
        val graph = app.generatedComponent() as DaggerAppComponent.AppComponentImpl
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle(mapOf("personaId" to "t2"))).viewModelLifecycle(RetainedLifecycleImpl()).build()
        ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[FortuneViewModel::class.java] as Provider<*>).get() as FortuneViewModel
    }

    @Test
    fun aTappedChipSetsTheModeAndTheTopicRowGoesInTarotMode() {
        // FilterPanelContent returns a composable function, which is called at once inside
        // setContent.
        compose.setContent { FilterPanelContent(vm.getUiStateFlow().collectAsState(), vm)() }

        compose.onNodeWithText(app.getString(R.string.taiyi_topic_marriage)).performClick()
        compose.waitForIdle()
        // Clicking the marriage topic chip sets the topic to "姻缘".
        assertEquals("姻缘", vm.getUiStateFlow().value.topic)
        compose.onNodeWithText(app.getString(R.string.taiyi_mode_without_topic)).performClick()
        compose.waitForIdle()
        // Clicking the without-topic mode chip sets mode 3. After that, the topic row's title is
        // no longer rendered.
        assertEquals(3, vm.getUiStateFlow().value.mode)
        compose.onNodeWithText(app.getString(R.string.taiyi_topic_title)).assertDoesNotExist()
    }

    @Test
    fun aTappedPartnerGenderChipSetsThePartnersGenderNotTheirName() {
        compose.setContent { SettingsPanelContent(vm.getUiStateFlow().collectAsState(), vm) }

        compose.onNodeWithText("女").performClick()
        compose.waitForIdle()
        assertEquals("女", vm.getUiStateFlow().value.partnerGender)
        // The partner's name stays empty, which shows the chip writes only the gender.
        assertEquals("", vm.getUiStateFlow().value.partnerName)
    }

    @Test
    fun thePhoneFieldsCallbackSetsTheContact() {
        // PhoneChangeHandler(vm) returns a callback. Calling it with a number sets the contact
        // field and leaves the relation field empty.
        PhoneChangeHandler(vm)("13800000000")
        assertEquals("13800000000", vm.getUiStateFlow().value.contact)
        assertEquals("", vm.getUiStateFlow().value.relation)
    }
}
