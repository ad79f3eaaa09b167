/*
 * Runs the MBTI personality test for one persona as Jetpack Compose screens driven by
 * MbtiViewModel's uiState. MbtiScreen gets a ViewModel scoped to the personaId and collects its
 * state. On each recomposition it shows one of four views: the result, an AI-testing wait screen,
 * mode selection, or the question-by-question quiz. Clicks go back to the ViewModel
 * (startWithMode, begin, nextQuestion, previousQuestion, finishTest, reset), and the state that
 * comes back decides the next view. The private screens below draw only from their parameters,
 * report clicks through lambdas and keep no test state of their own.
 */
package unnamed

import chat.anai.app.R

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest

// MBTI人格测试界面

@Composable
fun MbtiScreen(
    personaId: String,
    onBack: () -> Unit,
    onFinished: () -> Unit = {},
) {
    // 以 personaId 作为默认参数、按 persona 区分 key 创建 ViewModel
    val viewModelKey = "mbti_$personaId"
    // The bundle goes in as DEFAULT_ARGS_KEY, so a SavedStateHandle created from these extras
    // starts out holding personaId under the "personaId" key.
    val args = bundleOf("personaId" to personaId)
    // The owner's ViewModelStore holds the MbtiViewModel across recompositions. Without a provided
    // owner there is nowhere to store it, so the screen throws instead of building an unscoped
    // instance.
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The activity has two jobs here: it is set as the SavedStateRegistryOwner in the extras, and
    // it supplies the factory below. The safe cast fails, and the code throws, whenever
    // LocalContext is not itself a ComponentActivity.
    val activity = LocalContext.current as? ComponentActivity
        ?: throw IllegalStateException("hiltViewModelWithArgs must be used within a ComponentActivity")
    // The extras start from the owner's default creation extras when the owner offers them, so
    // their entries are kept. Only the four keys set in apply are overridden. The VIEW_MODEL_KEY
    // entry carries the same string as the key argument passed to viewModel below.
    val extras = MutableCreationExtras(
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
    ).apply {
        set(SAVED_STATE_REGISTRY_OWNER_KEY, activity)
        set(VIEW_MODEL_STORE_OWNER_KEY, owner)
        set(DEFAULT_ARGS_KEY, args)
        set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, viewModelKey)
    }
    // Because the key contains the personaId, each persona gets its own instance in the owner's
    // store. For example, personaId "42" maps to key "mbti_42", so opening the screen again with
    // "42" reuses that instance, while "7" creates a separate "mbti_7" one. The factory comes from
    // the activity even when the store owner is a different object.
    val viewModel: MbtiViewModel = viewModel(
        modelClass = MbtiViewModel::class.java,
        viewModelStoreOwner = owner,
        key = viewModelKey,
        factory = activity.defaultViewModelProviderFactory,
        extras = extras,
    )
    // The State object is kept as well as the delegated value because QuestionBodyContent is
    // handed uiState itself, not just the snapshot read through state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val state by uiState
    val context = LocalContext.current
    // remember keeps a single SnackbarHostState across recompositions. ShowSnackbarOnChange posts
    // to it, but only the quiz scaffold attaches AnaiSnackbarHost to it.
    val hostState = remember { SnackbarHostState() }

    // The effect is keyed on showPaywall, so it runs again whenever the flag flips, but it acts
    // only on true. dismissDialog runs before onFinished, so the ViewModel is updated before the
    // caller leaves for the account console.
    LaunchedEffect(state.showPaywall) {
        // The effect re-reads the flag when it runs, so the false case that follows dismissDialog
        // only re-keys the effect and does nothing else.
        if (state.showPaywall) {
            viewModel.dismissDialog()
            onFinished()
        }
    }

    // clearMessage is passed as the callback so the shown message can be cleared from state.
    ShowSnackbarOnChange(state.message, hostState, viewModel::clearMessage)

    // Screens are picked in a fixed priority: result, then AI testing, then mode select, then the
    // quiz. Each one returns early. The result screen needs both isFinished and a non-null result.
    // The `!!` is needed because a delegated property cannot be smart-cast.
    if (state.isFinished && state.result != null) {
        // Here back leaves through the caller's onBack, while retake stays on this screen by
        // calling reset(). Which view comes next depends on the state that reset() produces.
        MbtiResultScreen(
            result = state.result!!,
            onBack = onBack,
            onRetake = { viewModel.reset() },
        )
        return
    }

    // In this view the back button is wired to reset() rather than to the caller's onBack, so
    // leaving the wait screen keeps the user inside MbtiScreen.
    if (state.isAiTesting) {
        MbtiAiTestingScreen(
            message = state.dialogText,
            imageUrl = state.personaAvatarUri,
            title = state.personaName,
            onBack = { viewModel.reset() },
        )
        return
    }

    // A null mode means no test has started. Human mode passes MbtiTestMode.HUMAN explicitly,
    // while AI mode calls begin() with no argument, leaving the ViewModel to set whatever state
    // follows.
    if (state.mode == null) {
        MbtiModeSelectScreen(
            onHumanMode = { viewModel.startWithMode(MbtiTestMode.HUMAN) },
            onAiMode = { viewModel.begin() },
            onBack = onBack,
        )
        return
    }

    // The quiz view is reached only when the result, AI-testing and mode-select checks above have
    // all returned nothing. The restart action in its top bar calls reset(), the same call used by
    // the other views' retake and back actions.
    Box(modifier = Modifier.fillMaxSize().warmGlassBackground()) {
        LinearScaffold(
            topBar = {
                LinearTopBar(
                    title = stringResource(R.string.mbti_title),
                    onNavigationClick = onBack,
                    actions = {
                        // 重做測試
                        LinearTextButton(onClick = { viewModel.reset() }, modifier = Modifier.height(40.dp)) {
                            Text(stringResource(R.string.mbti_restart), color = warmGlass.textPrimary)
                        }
                    },
                )
            },
            snackbarHost = { AnaiSnackbarHost(hostState) },
            containerColor = Color.Transparent,
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // 进度
                LinearProgressIndicator(
                    progress = { (state.currentIndex + 1).toFloat() / viewModel.questionCount },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                        .clip(ShapeDefaults.Medium),
                    color = warmGlass.accent,
                    trackColor = warmGlass.border,
                )
                // Both the bar and this counter are 1-based, so neither is ever empty. For
                // example, with 20 questions, index 0 shows "1 / 20" and a bar at 0.05, and index
                // 19 shows "20 / 20" and a full bar.
                Text(
                    "${state.currentIndex + 1} / ${viewModel.questionCount}",
                    style = MaterialTheme.typography.labelMedium,
                    color = warmGlass.textSecondary,
                )

                Spacer(Modifier.height(20.dp))

                // 题目卡片
                val q = viewModel.questions[state.currentIndex]
                // currentAnswer is the 1-based score of the current question; QuestionBodyContent
                // highlights the matching choice of five.
                val currentAnswer = state.answers[state.currentIndex]
                // The question and its stored answer are read just above with state.currentIndex,
                // so that index must stay inside both viewModel.questions and state.answers. Any
                // value outside either list throws while this screen is being composed.
                LinearCard(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(24.dp)) {
                        // QuestionBodyContent returns a composable function that is invoked right
                        // away inside the card's Column. It gets the ViewModel and the live
                        // uiState, so answer clicks can reach the ViewModel from inside the card.
                        QuestionBodyContent(q, context, currentAnswer, viewModel, uiState).invoke()
                    }
                }

                Spacer(Modifier.height(24.dp))

                // 导航按钮
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The Previous button appears only after the first question. On question one
                    // the Row holds a single weighted button, which then takes the full width.
                    if (state.currentIndex > 0) {
                        // 上一題
                        LinearOutlinedButton(
                            onClick = { viewModel.previousQuestion() },
                            modifier = Modifier.weight(1f),
                        ) {
                            Text(stringResource(R.string.mbti_previous), color = warmGlass.textPrimary)
                        }
                    }
                    // Only the last index swaps Next for Finish. With 20 questions, indices 0 to
                    // 18 show Next and index 19 shows Finish, which calls finishTest(). Unlike
                    // Next, the Finish button sets a 48 dp minimum height and an explicit text
                    // color.
                    if (state.currentIndex < viewModel.questionCount - 1) {
                        // 下一題
                        LinearButton(
                            onClick = { viewModel.nextQuestion() },
                            modifier = Modifier.weight(1f),
                        ) { Text(stringResource(R.string.mbti_next)) }
                    } else {
                        // 完成測試
                        LinearButton(
                            onClick = { viewModel.finishTest() },
                            modifier = Modifier.weight(1f).heightIn(min = 48.dp),
                        ) { Text(stringResource(R.string.mbti_finish), color = warmGlass.textPrimary) }
                    }
                }
            }
        }
    }
}

/**
 * Wait view for AI mode. It shows the persona's avatar or initial, the persona name, an animated
 * bar, a status message and a back button. Everything comes from its parameters, and the only
 * action it takes is onBack.
 */
@Composable
private fun MbtiAiTestingScreen(
    message: String,
    imageUrl: String,
    title: String,
    onBack: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize().warmGlassBackground(),
        contentAlignment = Alignment.Center,
    ) {
        LinearCard(
            modifier = Modifier.padding(32.dp),
            contentPadding = PaddingValues(32.dp),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The avatar sits in a 72 dp circle over a 12% alpha surface tint, which shows
                // through only when there is no image or while the image is still loading.
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surface.copy(0.12f)),
                    contentAlignment = Alignment.Center,
                ) {
                    if (imageUrl.isNotBlank()) {
                        // The request asks Coil for a 144 by 144 pixel image, which is the pixel
                        // size of 72 dp at a density of 2.0. The image model comes from
                        // toImageModel(imageUrl) rather than from the raw string.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(toImageModel(imageUrl))
                                .size(144, 144)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize().clip(CircleShape),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        // A blank URL falls back to the first character of the title. An empty
                        // title gives an empty string from take(1), leaving an empty tinted
                        // circle.
                        Text(
                            title.take(1),
                            color = warmGlass.accent,
                            style = MaterialTheme.typography.headlineMedium,
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
                Text(
                    title,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(24.dp))
                // No progress value is passed, so the Material3 indicator runs in indeterminate
                // mode. The wait screen shows no count or percentage.
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().clip(ShapeDefaults.Medium),
                    color = warmGlass.accent,
                    trackColor = warmGlass.border,
                )
                Spacer(Modifier.height(16.dp))
                // ifBlank treats empty and whitespace-only messages alike, so either one shows the
                // default mbti_ai_testing_default_message text.
                Text(
                    message.ifBlank { stringResource(R.string.mbti_ai_testing_default_message) },
                    style = MaterialTheme.typography.bodyMedium,
                    color = warmGlass.textSecondary,
                )
                Spacer(Modifier.height(24.dp))
                // This button only calls onBack; MbtiScreen passes in a lambda that calls
                // viewModel.reset().
                LinearOutlinedButton(
                    onClick = onBack,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.back), color = warmGlass.textPrimary)
                }
            }
        }
    }
}

/**
 * MBTI测试结果页面
 */
@Composable
private fun MbtiResultScreen(
    result: MbtiResult,
    onBack: () -> Unit,
    onRetake: () -> Unit,
) {
    // MBTI类型名称映射
    val mbtiNames = mapOf(
        "INTJ" to stringResource(R.string.mbti_type_intj), "INTP" to stringResource(R.string.mbti_type_intp),
        "ENTJ" to stringResource(R.string.mbti_type_entj), "ENTP" to stringResource(R.string.mbti_type_entp),
        "INFJ" to stringResource(R.string.mbti_type_infj), "INFP" to stringResource(R.string.mbti_type_infp),
        "ENFJ" to stringResource(R.string.mbti_type_enfj), "ENFP" to stringResource(R.string.mbti_type_enfp),
        "ISTJ" to stringResource(R.string.mbti_type_istj), "ISFJ" to stringResource(R.string.mbti_type_isfj),
        "ESTJ" to stringResource(R.string.mbti_type_estj), "ESFJ" to stringResource(R.string.mbti_type_esfj),
        "ISTP" to stringResource(R.string.mbti_type_istp), "ISFP" to stringResource(R.string.mbti_type_isfp),
        "ESTP" to stringResource(R.string.mbti_type_estp), "ESFP" to stringResource(R.string.mbti_type_esfp),
    )

    // The type-name map above is rebuilt with stringResource on every recomposition, so the names
    // follow the current locale. Its keys are the 16 upper-case four-letter codes.
    Box(modifier = Modifier.fillMaxSize().warmGlassBackground()) {
        LinearScaffold(
            topBar = {
                LinearTopBar(
                    title = stringResource(R.string.mbti_result_title),
                    onNavigationClick = onBack,
                    actions = { LinearTextButton(onClick = onRetake) { Text(stringResource(R.string.mbti_retake_action)) } },
                )
            },
            containerColor = Color.Transparent,
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // 结果类型大显示
                Text(
                    result.type,
                    color = warmGlass.accent,
                    style = MaterialTheme.typography.displayLarge,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(4.dp))
                // The name is looked up by exact match. For example, "INTJ" shows mbti_type_intj,
                // while any other string, such as lower-case "intj", shows an empty line under the
                // large type code.
                Text(
                    mbtiNames[result.type] ?: "",
                    color = warmGlass.textSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )

                Spacer(Modifier.height(28.dp))

                // 各维度结果
                result.answers.forEach { answer ->
                    val dim1 = answer.letters.first
                    // Each answer's letters pair is split so the first letter, with its
                    // percentage, goes in the left column and the second letter goes in the right
                    // column.
                    val dim2 = answer.letters.second
                    // 前一字母只识别 E/S/T/J，后一字母只识别 I/N/F/P
                    val dim1Label = when (dim1) {
                        "E" -> stringResource(R.string.mbti_dimension_e)
                        "S" -> stringResource(R.string.mbti_dimension_s)
                        "T" -> stringResource(R.string.mbti_dimension_t)
                        "J" -> stringResource(R.string.mbti_dimension_j)
                        else -> ""
                    }
                    val dim2Label = when (dim2) {
                        "I" -> stringResource(R.string.mbti_dimension_i)
                        "N" -> stringResource(R.string.mbti_dimension_n)
                        "F" -> stringResource(R.string.mbti_dimension_f)
                        "P" -> stringResource(R.string.mbti_dimension_p)
                        else -> ""
                    }
                    // Each entry in result.answers gets one card, in list order, with 6 dp of
                    // vertical padding between cards.
                    LinearCard(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(20.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(modifier = Modifier.wrapContentWidth(Alignment.Start)) {
                                Text(
                                    "$dim1 ($dim1Label)",
                                    style = MaterialTheme.typography.titleSmall,
                                    fontWeight = FontWeight.SemiBold,
                                    color = warmGlass.accent,
                                )
                                Spacer(Modifier.width(4.dp))
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // The percentage is printed as-is with toString. It is
                                    // followed by mbti_percent_other filled with the remainder to
                                    // 100. For example, a percent of 72 shows "72" and then that
                                    // resource formatted with 28.
                                    Text(
                                        answer.percent.toString(),
                                        color = warmGlass.accent,
                                        style = MaterialTheme.typography.bodySmall,
                                        fontWeight = FontWeight.Bold,
                                    )
                                    Text(
                                        stringResource(R.string.mbti_percent_other, 100 - answer.percent),
                                        color = warmGlass.textSecondary,
                                        style = MaterialTheme.typography.bodySmall,
                                    )
                                }
                            }
                            Column(
                                modifier = Modifier.wrapContentWidth(Alignment.End),
                                horizontalAlignment = Alignment.End,
                            ) {
                                // The right column shows only the second letter and its label; its
                                // share appears only as the remainder in the left column.
                                Text(
                                    "$dim2 ($dim2Label)",
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = warmGlass.textSecondary,
                                )
                            }
                        }
                    }
                }

                Spacer(Modifier.height(24.dp))
                // This button and the top-bar action both call the same onRetake, so either one
                // restarts the test the same way.
                LinearOutlinedButton(
                    onClick = onRetake,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.mbti_retake_button), color = warmGlass.textPrimary)
                }
            }
        }
    }
}

/**
 * Shows the two test modes as clickable cards under a title and subtitle. It reports the choice
 * through onHumanMode or onAiMode, and the top bar's navigation calls onBack.
 */
@Composable
private fun MbtiModeSelectScreen(
    onHumanMode: () -> Unit,
    onAiMode: () -> Unit,
    onBack: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().warmGlassBackground()) {
        LinearScaffold(
            topBar = {
                LinearTopBar(
                    title = stringResource(R.string.mbti_title),
                    onNavigationClick = onBack,
                )
            },
            containerColor = Color.Transparent,
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Text("\ud83e\udde9", style = MaterialTheme.typography.displayLarge)
                Spacer(Modifier.height(16.dp))
                Text(
                    stringResource(R.string.mbti_mode_select_title),
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    stringResource(R.string.mbti_mode_select_subtitle),
                    style = MaterialTheme.typography.bodyMedium,
                    color = warmGlass.textSecondary,
                )
                Spacer(Modifier.height(32.dp))
                // clickable is added to the card's own modifier after fillMaxWidth, so taps
                // anywhere across the card's full width start the human-mode test.
                LinearCard(modifier = Modifier.fillMaxWidth().clickable { onHumanMode() }) {
                    Row(modifier = Modifier.padding(24.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text("👤", style = MaterialTheme.typography.titleLarge)
                        Spacer(Modifier.width(16.dp))
                        Column {
                            Text(stringResource(R.string.mbti_mode_human_title), fontWeight = FontWeight.Bold)
                            Text(
                                stringResource(R.string.mbti_mode_human_description),
                                style = MaterialTheme.typography.bodySmall,
                                color = warmGlass.textSecondary,
                            )
                        }
                    }
                }
                Spacer(Modifier.height(16.dp))
                // The AI card works the same way but calls onAiMode, which MbtiScreen maps to
                // viewModel.begin().
                LinearCard(modifier = Modifier.fillMaxWidth().clickable { onAiMode() }) {
                    Row(modifier = Modifier.padding(24.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text("🤖", style = MaterialTheme.typography.titleLarge)
                        Spacer(Modifier.width(16.dp))
                        Column {
                            Text(stringResource(R.string.mbti_mode_ai_title), fontWeight = FontWeight.Bold)
                            Text(
                                stringResource(R.string.mbti_mode_ai_description),
                                style = MaterialTheme.typography.bodySmall,
                                color = warmGlass.textSecondary,
                            )
                        }
                    }
                }
            }
        }
    }
}
