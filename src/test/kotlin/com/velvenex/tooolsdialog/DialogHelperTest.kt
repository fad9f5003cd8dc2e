/*
 * Exercises DialogHelper against a Robolectric activity. Each test opens a dialog through the
 * helper. latest idles the main looper and fetches the newest MaterialDialog, and press clicks an
 * action button and idles again so its completion runs. Completions from buttons, the text dialog
 * and the colour picker all append to got, so tests end by checking which values arrived and in
 * what order. resetSharedHelper hides any loader and clears the default icon, colour and
 * isIniciado after every test, so no test leaves state behind for the next.
 */
package com.velvenex.tooolsdialog

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.getInputLayout
import com.flask.colorpicker.ColorPickerView
import com.velvenex.isquadacceso.TestServer
import org.junit.After
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.afollestad.materialdialogs.R as MdR

@RunWith(RobolectricTestRunner::class)
class DialogHelperTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Only reads TestServer.server, so its initialisation runs once before the tests.
            TestServer.server
        }
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val helper = DialogHelper.getInstance()
    private val got = mutableListOf<String>()

    @After
    fun resetSharedHelper() {
        // Hides any loader still showing before the defaults are cleared.
        helper.showLoadingAlert(activity, show = false)
        helper.colorDefault = null
        helper.imgDefault = null
        helper.isIniciado = false
    }

    private fun latest(): MaterialDialog {
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the dialog Robolectric last saw opened; the cast fails if that dialog is not a
        // MaterialDialog.
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    private fun MaterialDialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MaterialDialog.press(which: WhichButton) {
        getActionButton(which).performClick()
        // Idling after the click lets the dismissal and the completion run before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loadingDialogShowsOnceWithItsSpinnerAndHides() {
        helper.showLoadingAlert(activity, "Cargando datos", true)
        val dialog = latest()
        assertTrue(dialog.isShowing)
        // The loader cannot be dismissed by the user.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals("Cargando datos", dialog.text(MdR.id.md_text_title))
        val custom = dialog.getCustomView()
        // The custom view's first child is the progress spinner.
        assertTrue((custom as ViewGroup).getChildAt(0) is ProgressBar)

        helper.showLoadingAlert(activity, R.string.loading, true)
        // A second call while the loader shows reuses the same dialog and custom view and only
        // swaps the title, here taken from a string resource.
        assertSame(dialog, latest())
        assertSame(custom, dialog.getCustomView())
        assertEquals("Cargando…", dialog.text(MdR.id.md_text_title))

        helper.showLoadingAlert(activity, show = false)
        assertFalse(dialog.isShowing)
        helper.showLoadingAlert(activity, show = true)
        // Once hidden, showing again builds a new dialog rather than reopening the old one.
        assertNotSame(dialog, latest())

        // a screen that closed without hiding it leaves the next screen a loader of its own
        helper.showLoadingAlert(activity, show = false)
        val closed = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        helper.showLoadingAlert(closed.get(), null, true)
        // The activity holding that loader is destroyed without the loader being hidden.
        closed.pause().stop().destroy()
        helper.showLoadingAlert(activity, null, true)
        // The next loader is built on the live activity and shows, rather than staying tied to the
        // destroyed one.
        assertSame(activity, latest().windowContext)
        assertTrue(latest().isShowing)
    }

    @Test
    fun alertsRunTheCompletionOfThePressedButton() {
        helper.showOKAlert(activity, R.string.error, "Algo ha fallado") { got += "ok" }
        val ok = latest()
        assertEquals(listOf("Error", "Algo ha fallado", "Aceptar"),
            listOf(MdR.id.md_text_title, MdR.id.md_text_message, MdR.id.md_button_positive).map { ok.text(it) })
        // The OK alert gives its negative and neutral buttons no text; trim ignores any padding.
        assertEquals(listOf("", ""), listOf(MdR.id.md_button_negative, MdR.id.md_button_neutral).map { ok.text(it).trim() })
        ok.press(WhichButton.POSITIVE)
        assertFalse(ok.isShowing)

        helper.showTwoButtonsAlert(activity, "Salir", R.string.desc_aler_session_off, null,
            R.string.yes, { got += "sí" }, R.string.no, { got += "no" })
        val two = latest()
        assertEquals(listOf("¿Seguro que quieres cerrar la sesión?", "Sí", "No"),
            listOf(MdR.id.md_text_message, MdR.id.md_button_positive, MdR.id.md_button_negative).map { two.text(it) })
        // Only the negative completion runs, adding "no".
        two.press(WhichButton.NEGATIVE)
        assertFalse(two.isShowing)

        helper.showThreeButtonsAlert(activity, "Guardar", "¿Guardar los cambios?", null,
            "Guardar", { got += "guardar" }, "Descartar", { got += "descartar" }, "Más tarde", { got += "luego" })
        val three = latest()
        assertEquals("Más tarde", three.text(MdR.id.md_button_neutral))
        three.press(WhichButton.NEUTRAL)
        assertFalse(three.isShowing)
        // Each alert ran only the completion of the button pressed, in the order the buttons were
        // pressed.
        assertEquals(listOf("ok", "no", "luego"), got)
    }

    @Test
    fun withDefaultValuesTheAlertIconIsTintedWithTheDefaultColour() {
        // The icon and colour set here apply to later alerts until the reset after the test.
        helper.initDefaultValues(R.drawable.ic_logout, R.color.red_900)
        helper.showOKAlert(activity, "Aviso", "Texto")
        val icon = latest().findViewById<ImageView>(MdR.id.md_icon_title)
        assertTrue(icon.isShown)
        // The default colour is applied to the icon in SRC_IN mode, so the icon keeps its shape
        // and takes the colour.
        assertEquals(PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.red_900), PorterDuff.Mode.SRC_IN), icon.drawable.colorFilter)
    }

    /**
     * One object serves both listener interfaces and appends whatever value it is handed to got.
     */
    private val listener = object : EditTextDialogListener, ColorPickerListener {
        override fun editTextDialogDismissed(value: String) {
            got += value
        }

        override fun colorPickerDismissed(value: String) {
            got += value
        }
    }

    @Test
    fun textDialogHandsTheTypedTextOnlyOnThePositiveButton() {
        helper.showEditTextAlert(activity, "Nombre", "Escribe tu nombre", null, completion = listener, hint = "Tu nombre", initialValue = "Ana")
        val dialog = latest()
        assertEquals("Ana", dialog.getInputField().text.toString())
        assertEquals("Tu nombre", dialog.getInputLayout().hint.toString())
        assertEquals(listOf("Siguiente", "Cancelar"),
            listOf(MdR.id.md_button_positive, MdR.id.md_button_negative).map { dialog.text(it) })
        dialog.getInputField().setText("Luis")
        // Typing alone hands nothing on.
        assertEquals(emptyList<String>(), got)
        // The positive button hands the current field text, not the initial value.
        dialog.press(WhichButton.POSITIVE)
        assertFalse(dialog.isShowing)

        helper.showEditTextAlert(activity, R.string.usuario, R.string.usuario_password, null, completion = listener, hint = R.string.user_placeholder)
        val cancelled = latest()
        // Without an initial value the field starts empty.
        assertEquals("", cancelled.getInputField().text.toString())
        cancelled.getInputField().setText("Pedro")
        cancelled.press(WhichButton.NEGATIVE)
        assertFalse(cancelled.isShowing)
        // The negative press hands nothing on, so only the first dialog's text arrived.
        assertEquals(listOf("Luis"), got)
    }

    private fun ColorPickerView.touch(action: Int, fx: Float, fy: Float) {
        // Position is given as a fraction of the view's size, so 0, 0 is its top-left corner.
        val event = MotionEvent.obtain(0, 0, action, width * fx, height * fy, 0)
        dispatchTouchEvent(event)
        event.recycle()
    }

    private fun MaterialDialog.preview() =
        (getCustomView().findViewById<View>(R.id.txtColorSelBack).background as ColorDrawable).color

    @Test
    fun colorPickerHandsTheColourWhereTheFingerLifts() {
        helper.showColorPikerDialog(activity, "Color", null, completion = listener)
        val dialog = latest()
        val picker = dialog.getCustomView().findViewById<ColorPickerView>(R.id.colorPicker)
        // The picker must be laid out, since it ignores touches while its width or height is 0.
        assertTrue(picker.width > 0 && picker.height > 0)
        picker.touch(MotionEvent.ACTION_DOWN, 0f, 0f)
        // At the top-left the hue is 0 and the value 1, which is pure red.
        assertEquals(Color.RED, dialog.preview())
        // Lifting a third across and halfway down gives hue 120 and value 0.5: green is 0.5 times
        // 255, rounded to 128 (0x80), so the colour is 0xff008000.
        picker.touch(MotionEvent.ACTION_UP, 1 / 3f, 0.5f)
        assertEquals(0xff008000.toInt(), dialog.preview())
        dialog.press(WhichButton.POSITIVE)
        // The colour is handed on as lowercase ARGB hex without a leading sign.
        assertEquals(listOf("ff008000"), got)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun colorPickerStartsFromTheInitialColourAndFollowsADrag() {
        helper.showColorPikerDialog(activity, R.string.app_name, null, completion = listener, colorInicial = "ff112233")
        val dialog = latest()
        // The preview starts at the initial colour, given as ARGB hex.
        assertEquals(0xff112233.toInt(), dialog.preview())
        val picker = dialog.getCustomView().findViewById<ColorPickerView>(R.id.colorPicker)
        picker.touch(MotionEvent.ACTION_DOWN, 0f, 0f)
        // Two thirds across at the top gives hue 240 and value 1, pure blue. No ACTION_UP is sent,
        // so the positive button hands on the last colour the drag reached, "ff0000ff".
        picker.touch(MotionEvent.ACTION_MOVE, 2 / 3f, 0f)
        dialog.press(WhichButton.POSITIVE)
        assertEquals(listOf("ff0000ff"), got)
    }

    private class Rows(val names: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each row is a bare TextView that onBindViewHolder fills with its name.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = names[position]
        }
        override fun getItemCount() = names.size
    }

    @Test
    fun listModalShowsTheAdapterRowsAndClosesWithItsButton() {
        val names = listOf("Puerta Norte", "Tribuna", "Vestuarios")
        helper.showListModal(activity, "Ubicaciones", button = "Cerrar", adapter = Rows(names))
        val dialog = latest()
        val recycler = dialog.getCustomView().findViewById<RecyclerView>(R.id.recyclerList)
        // All three rows are laid out, so every name appears, in adapter order.
        assertEquals(names, (0 until recycler.childCount).map { (recycler.getChildAt(it) as TextView).text.toString() })
        // Unlike the loader, the list modal can be cancelled.
        assertTrue(shadowOf(dialog).isCancelable)
        // The button text goes on the negative action, which is the one pressed to close the
        // modal.
        assertEquals("Cerrar", dialog.text(MdR.id.md_button_negative))
        dialog.press(WhichButton.NEGATIVE)
        assertFalse(dialog.isShowing)
    }
}
