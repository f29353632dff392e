/*
 * Describes an input page: a title, its widgets in list order, and the proceed-button label.
 */
package app.pages

import app.widgets.Widget

data class CustomerInputPage(val title : String,
                        val widgets : List<Widget>,
                        val proceedBtnText: String){

    fun getProceedLabelText() = proceedBtnText
    fun getTitleText() = title
    fun getWidgetsList() = widgets

}
