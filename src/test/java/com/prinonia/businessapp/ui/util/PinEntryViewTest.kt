package com.prinonia.businessapp.ui.util

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import com.prinonia.businessapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The OTP boxes: what each box shows for the text typed, and which box is marked. */
@RunWith(RobolectricTestRunner::class)
class PinEntryViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Attribute values are given as text, so the highlight constant is passed as its number in
     * string form; six digits match the six boxes read below.
     */
    private fun pinEntry(mask: String?, highlight: Int = PinEntryView.HIGHLIGHT_NONE): PinEntryView {
        val attributes = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.numDigits, "6")
            .addAttribute(R.attr.accentType, highlight.toString())
            .apply { if (mask != null) addAttribute(R.attr.mask, mask) }
            .build()
        // Set as the content view so that the view is attached and can take focus.
        return PinEntryView(activity, attributes).also { activity.setContentView(it) }
    }

    /**
     * Children 0 to 5 are the boxes; child 6 is the EditText that takes the focus.
     */
    private fun PinEntryView.boxes() = (0 until 6).map { (getChildAt(it) as TextView).text.toString() }

    private fun PinEntryView.marked() = (0 until 6).filter { getChildAt(it).isSelected }

    private fun PinEntryView.tap() {
        val now = SystemClock.uptimeMillis()
        // An ACTION_DOWN alone is enough for the hidden EditText to gain focus.
        onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    }

    @Test
    fun textIsCutToTheBoxesAndMasked() {
        val view = pinEntry(mask = "●")
        view.setText("12345678")
        // Text longer than six digits is cut to its first six.
        assertEquals("123456", view.text.toString())
        assertEquals(List(6) { "●" }, view.boxes())

        view.setText("12")
        assertEquals(listOf("●", "●", "", "", "", ""), view.boxes())
    }

    @Test
    fun withoutAMaskTheDigitsShow() {
        // An empty mask shows the digits; with no mask attribute at all, "*" is used.
        val view = pinEntry(mask = "")
        view.setText("4821")
        assertEquals(listOf("4", "8", "2", "1", "", ""), view.boxes())
        view.clear()
        assertEquals(List(6) { "" }, view.boxes())
        assertEquals(List(6) { "*" }, pinEntry(mask = null).apply { setText("999999") }.boxes())
    }

    @Test
    fun theCurrentBoxIsMarkedOnlyWhileFocused() {
        val view = pinEntry(mask = "*", highlight = PinEntryView.HIGHLIGHT_CURRENT)
        view.setText("12")
        // Text alone marks nothing; marking only starts once the view has focus.
        assertEquals(emptyList<Int>(), view.marked())

        // The marked box is the one at the current text length, so it stays on box 5 once all six
        // are filled, and is box 0 when empty.
        view.tap()
        assertEquals(true, (view.getChildAt(6) as EditText).hasFocus())
        assertEquals(listOf(2), view.marked())
        view.setText("123")
        assertEquals(listOf(3), view.marked())
        view.setText("123456")
        assertEquals(listOf(5), view.marked())
        view.setText("")
        assertEquals(listOf(0), view.marked())
    }

    @Test
    fun highlightAllMarksEveryBoxWhileFocused() {
        val view = pinEntry(mask = "*", highlight = PinEntryView.HIGHLIGHT_ALL)
        view.tap()
        view.setText("1")
        assertEquals((0 until 6).toList(), view.marked())
    }
}
