/*
 * Renders a phone-and-code sign-in form and drives it entirely with local Compose state. The user
 * enters a phone number, which is checked against a pattern, then asks the auth repository to send
 * a code. Any outcome of that request starts a countdown that blocks another send until it reaches
 * zero. The login request sends the phone number and code; on success it calls
 * AnalyticsTracker3.INSTANCE.trackUserLogin and then the caller's onLoginSuccess. Each request
 * runs in a coroutine from the composition's scope and writes its result back into the shared
 * state, which decides what the buttons, the error banner and the check icon show.
 */
package unnamed

import chat.anai.app.R
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/**
 * 验证码登录页。
 */
@Composable
fun AuthScreen(
    onLoginSuccess: () -> Unit
) {
    // The context is used for the entry-point lookup and for getString inside click handlers and
    // coroutines, where stringResource cannot be called.
    val context = LocalContext.current
    // 通过入口点获取认证仓库。
    val authRepository = remember {
        // Inside a keyless remember, the Hilt entry-point lookup runs once and every recomposition
        // reuses the same repository.
        EntryPointAccessors.fromApplication(
            context,
            AuthEntryPoint::class.java
        ).authRepository()
    }
    // Coroutines from this scope are cancelled when AuthScreen leaves composition, so a pending
    // request then never resets isLoading or calls onLoginSuccess.
    val scope = rememberCoroutineScope()

    // These are held with remember, not rememberSaveable, so all of this state resets if the
    // activity is recreated.
    var phoneNumber by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    var isCodeSent by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    // Seconds left before another code can be requested; any value above 0 disables the send
    // button and replaces its icon with the number.
    var countdown by remember { mutableIntStateOf(0) }
    // Both requests share this flag. While a send-code request is running, the login button is
    // also disabled and shows the spinner.
    var isLoading by remember { mutableStateOf(false) }

    // 手机号格式校验，控制发送和登录按钮可用性。
    val isPhoneNumberValid =
        Pattern.compile("^1[3-9]\\d{9}$").matcher(phoneNumber).matches()
    // This boolean, not countdown itself, keys the effect below, so the effect restarts only when
    // the countdown crosses between zero and non-zero.
    val isCountingDown = countdown > 0

    // 倒计时：每秒减一，直到归零。
    LaunchedEffect(key1 = isCountingDown) {
        // When countdown goes from 0 to 60, the key flips to true and the loop runs 60 ticks. At 0
        // the key flips back, and the restarted effect exits at once. The loop re-reads countdown
        // on every pass, so a new value set mid-run is simply counted down from.
        while (countdown > 0) {
            delay(1000L)
            // Each decrement recomposes the screen, so the button label steps "60s", "59s" and so
            // on.
            countdown -= 1
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center
    ) {
        LinearCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 32.dp)
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.auth_brand),
                    style = MaterialTheme.typography.displayLarge,
                    color = warmGlass.textPrimary
                )
                Spacer(modifier = Modifier.height(6.dp))
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(accentBrush())
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = stringResource(id = R.string.auth_headline),
                    style = MaterialTheme.typography.titleMedium,
                    color = warmGlass.textSecondary
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = stringResource(id = R.string.auth_subtitle),
                    style = MaterialTheme.typography.bodySmall,
                    color = warmGlass.textSecondary.copy(alpha = 0.8f)
                )

                Spacer(modifier = Modifier.height(32.dp))

                // Any edit clears errorMessage. That hides the banner and removes the error
                // styling from both fields, because each field's isError reads the same state.
                LinearTextField(
                    value = phoneNumber,
                    onValueChange = {
                        phoneNumber = it
                        errorMessage = null
                    },
                    label = stringResource(id = R.string.auth_phone_label),
                    modifier = Modifier.fillMaxWidth(),
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Default.Phone,
                            contentDescription = null
                        )
                    },
                    singleLine = true,
                    isError = errorMessage != null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                )

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    LinearTextField(
                        value = code,
                        onValueChange = {
                            if (it.length <= 6 && it.all(Char::isDigit)) {
                                code = it
                                errorMessage = null
                            }
                        },
                        label = stringResource(id = R.string.auth_code_label),
                        modifier = Modifier.weight(1f),
                        singleLine = true,
                        isError = errorMessage != null,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )

                    // 获取验证码按钮：发送请求，失败时按是否限流设置倒计时。
                    LinearOutlinedButton(
                        onClick = {
                            if (!isLoading && countdown <= 0) {
                                if (!isPhoneNumberValid) {
                                    errorMessage = context.getString(R.string.auth_invalid_phone)
                                    return@LinearOutlinedButton
                                }

                                // isLoading is set before the coroutine starts, so a second tap in
                                // the same frame is rejected by the guard above.
                                isLoading = true
                                errorMessage = null

                                scope.launch {
                                    // sendCode suspends and returns a Result, so failures arrive
                                    // through onFailure rather than as a thrown exception here.
                                    val result = authRepository.sendCode(phoneNumber)
                                    // The flag is cleared before either branch runs, so the
                                    // buttons re-enable even when the request fails.
                                    isLoading = false
                                    result.onSuccess {
                                        isCodeSent = true
                                        // A successful send marks the code as sent, which shows
                                        // the check icon, and blocks resending for 60 seconds.
                                        countdown = 60
                                    }.onFailure { throwable ->
                                        // 限流（429）时等待 60 秒，其他失败等待 10 秒。
                                        errorMessage = throwable.message
                                            ?: context.getString(R.string.auth_send_code_failed)
                                        // A 429 status from AuthException locks the send button for
                                        // 60 seconds. Any other failure locks it for 10, for
                                        // example a network error. The button stays disabled until
                                        // the countdown returns to 0.
                                        countdown = if (
                                            (throwable as? AuthException)?.statusCode == 429
                                        ) {
                                            60
                                        } else {
                                            10
                                        }
                                    }
                                }
                            }
                        },
                        enabled = !isLoading && !isCountingDown && isPhoneNumberValid,
                        modifier = Modifier.height(56.dp)
                    ) {
                        // While counting down, the button shows the remaining seconds, for example
                        // "42s". Otherwise it shows the send icon.
                        if (countdown > 0) {
                            Text("${countdown}s", style = MaterialTheme.typography.labelLarge)
                        } else {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.Send,
                                contentDescription = stringResource(id = R.string.auth_code_label)
                            )
                        }
                    }
                }

                if (errorMessage != null) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // Because visible is fixed at true, the enter animation plays each time
                    // errorMessage turns non-null and this block enters composition.
                    AnimatedVisibility(
                        visible = true,
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut()
                    ) {
                        Surface(
                            shape = MaterialTheme.shapes.large,
                            color = MaterialTheme.colorScheme.errorContainer,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // errorMessage is a delegated state property, so Kotlin cannot
                            // smart-cast it after the null check above; the !! asserts the value
                            // that check already saw.
                            Text(
                                text = errorMessage!!,
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onErrorContainer,
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
                            )
                        }
                    }
                }

                // isCodeSent is never reset in this screen. After any error is cleared by editing
                // a field, the check icon appears again.
                if (isCodeSent && errorMessage == null) {
                    Spacer(modifier = Modifier.height(12.dp))
                    AnimatedVisibility(
                        visible = true,
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut()
                    ) {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = null
                        )
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))

                // 登录按钮：手机号有效且验证码非空时可用。
                LinearButton(
                    onClick = {
                        if (!isPhoneNumberValid) {
                            // The login handler validates again in a fixed order: phone number
                            // first, then code. Only the first problem found is reported.
                            errorMessage = context.getString(R.string.auth_invalid_phone)
                            return@LinearButton
                        }
                        if (code.isBlank()) {
                            errorMessage = context.getString(R.string.auth_code_required)
                            return@LinearButton
                        }

                        isLoading = true
                        errorMessage = null

                        scope.launch {
                            // login receives whatever code holds; the field filter limits it to at
                            // most six digits, but it may be shorter.
                            val result = authRepository.login(phoneNumber, code)
                            isLoading = false
                            result.onSuccess {
                                // The tracker call happens before onLoginSuccess, so it runs even
                                // if the callback navigates away and removes this screen.
                                AnalyticsTracker3.INSTANCE.trackUserLogin("phone", false)
                                onLoginSuccess()
                            }.onFailure { throwable ->
                                errorMessage = throwable.message
                                    ?: context.getString(R.string.auth_login_failed)
                            }
                        }
                    },
                    enabled = !isLoading && isPhoneNumberValid && code.isNotBlank(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp)
                ) {
                    // The spinner shows whenever isLoading is true, including during a send-code
                    // request started from the other button.
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = MaterialTheme.colorScheme.onPrimary,
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(
                            text = stringResource(id = R.string.auth_login),
                            style = MaterialTheme.typography.labelLarge,
                            color = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                }
            }
        }
    }
}
