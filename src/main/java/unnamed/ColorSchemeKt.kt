/*
 * Each function takes a Material 3 ColorScheme and returns one of its role colors unchanged.
 * @JvmName fixes each JVM method name, and the file name makes the functions static methods of
 * ColorSchemeKt. Java receives each returned Color as its packed long, the same form the Color
 * helpers take.
 */
@file:JvmName("ColorSchemeKt")

package unnamed

import androidx.compose.material3.ColorScheme

// Java entry points for the androidx.compose.material3.ColorScheme color getters, whose JVM names
// are mangled for the Color value class (getOnBackground-0d7_KjU), so Java cannot call them.

@JvmName("getError_0d7_KjU")
fun getError_0d7_KjU(scheme: ColorScheme) = scheme.error

/**
 * Returns the content color for text and icons drawn on the background role.
 */
@JvmName("getOnBackground_0d7_KjU")
fun getOnBackground_0d7_KjU(scheme: ColorScheme) = scheme.onBackground

@JvmName("getOnPrimary_0d7_KjU")
fun getOnPrimary_0d7_KjU(scheme: ColorScheme) = scheme.onPrimary

@JvmName("getSecondary_0d7_KjU")
fun getSecondary_0d7_KjU(scheme: ColorScheme) = scheme.secondary

@JvmName("getOnSurface_0d7_KjU")
fun getOnSurface_0d7_KjU(scheme: ColorScheme) = scheme.onSurface

/**
 * Returns the lower-emphasis counterpart of onSurface, drawn on surface variants.
 */
@JvmName("getOnSurfaceVariant_0d7_KjU")
fun getOnSurfaceVariant_0d7_KjU(scheme: ColorScheme) = scheme.onSurfaceVariant

@JvmName("getPrimary_0d7_KjU")
fun getPrimary_0d7_KjU(scheme: ColorScheme) = scheme.primary

@JvmName("getSurfaceVariant_0d7_KjU")
fun getSurfaceVariant_0d7_KjU(scheme: ColorScheme) = scheme.surfaceVariant

@JvmName("getBackground_0d7_KjU")
fun getBackground_0d7_KjU(scheme: ColorScheme) = scheme.background

/**
 * errorContainer and onErrorContainer below form a pair: the second is the content color drawn on
 * the first.
 */
@JvmName("getErrorContainer_0d7_KjU")
fun getErrorContainer_0d7_KjU(scheme: ColorScheme) = scheme.errorContainer

@JvmName("getOnErrorContainer_0d7_KjU")
fun getOnErrorContainer_0d7_KjU(scheme: ColorScheme) = scheme.onErrorContainer
