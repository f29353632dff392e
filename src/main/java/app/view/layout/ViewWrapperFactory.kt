package app.view.layout

import android.view.View
import coil.size.ViewSizeResolver

/**
 * Creates a view wrapper for the given view.
 *
 * @param T The type of View to wrap
 * @param view The view to wrap
 * @param subtractPadding Whether to subtract padding in size calculations
 * @return A configured view wrapper
 */
@JvmName("create")
@JvmOverloads
fun <T : View> createWithPadding(
    view: T,
    subtractPadding: Boolean = true
): ViewSizeResolver<T> {
    // Java sees this as create(view) and create(view, subtractPadding); the omitted flag means
    // true.
    return ViewSizeResolver(view, subtractPadding)
}
