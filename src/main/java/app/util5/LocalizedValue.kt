package app.util5

import com.prinonia.businessapp.core.data.remote.LocalizedResponse
import com.prinonia.businessapp.core.domain.entities.Locale

/**
 * The text for [locale]'s language; the first entry when that language is absent, "" when the
 * list is empty.
 */
fun List<LocalizedResponse>.findLocalizedValue(locale: Locale): String =
    (firstOrNull { it.language.equals(locale.lang, ignoreCase = true) } ?: firstOrNull())?.value ?: ""
