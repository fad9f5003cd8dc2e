package com.velvenex.isquadstyling.helpers.extensions

import androidx.core.text.HtmlCompat
import java.util.Locale

/**
 * Lower-cases the text and capitalises the first letter of each word.
 */
@JvmName("capitalizeEachWordOf")
fun capitalizeEachWord(text: String): String =
    text.lowercase(Locale.getDefault()).split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }

fun String.capitalizeEachWord(): String = capitalizeEachWord(this)

/**
 * Decodes HTML entities and drops tags, giving plain text.
 */
fun String.htmlFormatted(): String =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
