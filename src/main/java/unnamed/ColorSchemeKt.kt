@file:JvmName("ColorSchemeKt")

package unnamed

import androidx.compose.material3.ColorScheme

// Java entry points for the androidx.compose.material3.ColorScheme color getters, whose JVM names
// are mangled for the Color value class (getOnBackground-0d7_KjU), so Java cannot call them.

@JvmName("getOnBackground_0d7_KjU")
fun getOnBackground_0d7_KjU(scheme: ColorScheme) = scheme.onBackground

@JvmName("getOnPrimary_0d7_KjU")
fun getOnPrimary_0d7_KjU(scheme: ColorScheme) = scheme.onPrimary

@JvmName("getSecondary_0d7_KjU")
fun getSecondary_0d7_KjU(scheme: ColorScheme) = scheme.secondary
