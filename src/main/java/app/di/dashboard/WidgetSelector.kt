/*
 * Key selector that maps each widget to its id.
 */
package app.di.dashboard

import widget.Widget

object WidgetSelector : (Widget) -> Any {

    override fun invoke(widget: Widget): Any {
        return widget.id
    }
}
