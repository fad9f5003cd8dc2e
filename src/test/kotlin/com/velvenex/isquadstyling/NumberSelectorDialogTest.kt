/*
 * Drives NumberSelectorDialog inside a Robolectric activity. show builds and displays the dialog,
 * then runs the main looper so the fragment's view exists. cells reads the number rows currently
 * laid out, and isClosed checks that the fragment is gone and its dialog hidden. The tests cover
 * the marked saved number, a tapped number reaching the callback, cancelling, the dialog rebuilt
 * after its activity is recreated, and a reused row losing its mark.
 */
package com.velvenex.isquadstyling

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadacceso.TestServer
import com.velvenex.isquadstyling.modules.numberselectordialog.NumberSelectorDialog
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NumberSelectorDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Only reads TestServer.server, so whatever its initialisation does runs once before
            // any test in the class.
            TestServer.server
        }
    }

    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Collects every number the dialog hands to its callback, in order; each test instance starts
     * with it empty.
     */
    private val picked = mutableListOf<Int>()

    private fun show(max: Int, saved: Int): NumberSelectorDialog {
        val dialog = NumberSelectorDialog(max, "Elige el dorsal", saved) { picked += it }
        dialog.show(screen.supportFragmentManager, "numbers")
        // Idling the main looper commits the show transaction and creates the view; requireView in
        // the tests depends on it having run.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun NumberSelectorDialog.cells(): List<TextView> {
        val recycler = requireView().findViewById<RecyclerView>(R.id.numbers_recycler)
        // Only rows the RecyclerView has laid out are its children, so this returns the visible
        // cells, not one per number.
        return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById(R.id.number_text) }
    }

    private fun NumberSelectorDialog.isClosed(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        // Both must hold: the fragment is no longer found under its tag and its Dialog is not
        // showing, with a null dialog counting as not showing.
        return screen.supportFragmentManager.findFragmentByTag("numbers") == null && dialog?.isShowing != true
    }

    @Test
    fun showsTheNumbersWithTheSavedOneMarkedAndHandsTheTappedOne() {
        val dialog = show(max = 12, saved = 7)
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals("Elige el dorsal", dialog.requireView().findViewById<TextView>(R.id.description_text).text)
        val cells = dialog.cells()
        // With max 12 there are 13 cells, 0 through 12, so the range includes both zero and the
        // max.
        assertEquals((0..12).map { it.toString() }, cells.map { it.text.toString() })
        val pink = ContextCompat.getColor(screen, R.color.pink)
        // Exactly one cell, the saved 7, carries a pink ColorDrawable background.
        assertEquals(listOf(7), cells.filter { (it.background as? ColorDrawable)?.color == pink }.map { it.text.toString().toInt() })

        (cells[3].parent as View).performClick()
        assertEquals(listOf(3), picked)
        assertTrue(dialog.isClosed())
    }

    @Test
    fun cancelClosesWithoutANumberAndNoSavedNumberMarksNone() {
        // A saved value of -1 matches no cell, so no row gets a background.
        val dialog = show(max = 4, saved = -1)
        val cells = dialog.cells()
        assertEquals(5, cells.size)
        assertTrue(cells.all { it.background == null })
        dialog.requireView().findViewById<TextView>(R.id.cancel_button).performClick()
        assertTrue(dialog.isClosed())
        assertEquals(emptyList<Int>(), picked)
    }

    @Test
    fun aRotationRebuildsTheShownDialogWithoutItsArguments() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        NumberSelectorDialog(12, "Elige el dorsal", 7) { picked += it }.show(controller.get().supportFragmentManager, "numbers")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation the fragment manager restores the dialog under the same tag.
        val rebuilt = controller.get().supportFragmentManager.findFragmentByTag("numbers") as NumberSelectorDialog
        assertTrue(rebuilt.dialog!!.isShowing)
        // The restored dialog shows but its description is empty, so the text passed to the
        // constructor does not survive recreation.
        assertEquals("", rebuilt.requireView().findViewById<TextView>(R.id.description_text).text)
    }

    @Test
    fun aRecycledCellDropsTheMark() {
        val dialog = show(max = 99, saved = 0)
        val recycler = dialog.requireView().findViewById<RecyclerView>(R.id.numbers_recycler)
        // Twenty scrolls of 200 pixels bring 99 into view, so rows first bound to low numbers,
        // including the marked 0, are reused for others.
        repeat(20) { recycler.scrollBy(0, 200) }
        shadowOf(Looper.getMainLooper()).idle()
        val cells = dialog.cells()
        assertTrue(cells.any { it.text == "99" })
        // Once rows are reused, no visible cell keeps a background, 99 included.
        assertEquals(emptyList<CharSequence>(), cells.filter { it.background != null }.map { it.text })
    }
}
