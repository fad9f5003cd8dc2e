/*
 * Builds and shows Material Dialogs alerts for an activity: message alerts with one to three
 * buttons, a text prompt, a color picker, a loading indicator and a list driven by a caller's
 * RecyclerView adapter. Titles, messages, button labels and hints may each be a String or an Int
 * string resource, chosen by a when on the runtime type; any other type, or null, leaves that part
 * unset. One shared instance, reached through getInstance, holds the default icon and tint that
 * initDefaultValues stores and that the alerts read. The loading dialog and the list modal are
 * kept in fields so later calls can reuse or release them, while every other dialog is built fresh
 * on each call and not kept.
 */
package com.velvenex.tooolsdialog

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.input.input
import com.flask.colorpicker.ColorPickerView

class DialogHelper {

    /**
     * Holds the loading dialog between showLoadingAlert calls; null before the first call and
     * after a call with show false.
     */
    private var loadingDialog: MaterialDialog? = null
    /**
     * Non-null only while the list modal exists; its onDismiss callback sets it back to null.
     */
    private  var listaModalDialog: MaterialDialog? = null

    /**
     * Color resource id used to tint alert icons in showThreeButtonsAlert; while null, icons are
     * shown with their own colors.
     */
    var colorDefault: Int? = null
    /**
     * Drawable resource id used as the default icon argument; Kotlin evaluates default arguments
     * at each call, so a value set later affects only later calls.
     */
    var imgDefault: Int? = null
    /**
     * Set to true only by initDefaultValues; no code in this class reads it.
     */
    var isIniciado: Boolean = false

    /**
     * Stores the values on the instance it is called on, normally the shared one from getInstance,
     * so every later alert from that instance uses them.
     */
    fun initDefaultValues(imgDefault: Int, colorDefault: Int) {
        this.imgDefault = imgDefault
        this.colorDefault = colorDefault
        this.isIniciado = true
    }

    companion object {
        /**
         * Created once with the companion object; every caller of getInstance gets this same
         * object and shares its fields.
         */
        private var mInstance: DialogHelper = DialogHelper()

        @Synchronized
        fun getInstance(): DialogHelper = mInstance
    }

    /**
     * A call with show true displays the dialog and one with show false hides it; title defaults
     * to the loading string resource.
     */
    fun showLoadingAlert(activity: Activity, title: Any? = R.string.loading, show: Boolean) {
        // The loading dialog is reused across calls of the same activity; another activity gets a
        // fresh one, and the old one is dismissed.
        if(loadingDialog==null || loadingDialog?.windowContext != activity){
            loadingDialog?.dismiss()
            loadingDialog  = MaterialDialog(activity)
        }
        if(show) {
            // The reused dialog is dismissed first, so a second call with show true re-applies the
            // title and shows the same dialog object again.
            loadingDialog?.dismiss()
            loadingDialog?.apply {
                cancelable(false)
                cancelOnTouchOutside(false)
                when (title) {
                    is String -> title(text = title)
                    is Int -> title(res = title)
                }
                // only attach the loading layout if no custom view is set yet
                try {
                    // getCustomView throws IllegalStateException when no custom view is set yet;
                    // on a reused dialog the layout is already present, so it is not added a
                    // second time.
                    getCustomView()
                } catch (e: IllegalStateException) {
                    customView(viewRes = R.layout.dialog_loading, scrollable = false)
                }
                show()
            }
        }else{
            loadingDialog?.dismiss()
            // Cleared so that the next call with show true builds a new dialog instead of reusing
            // the dismissed one.
            loadingDialog = null
        }
    }

    /**
     * One-button case: the positive button shows the ok string, and completion runs when it is
     * clicked.
     */
    fun showOKAlert(activity: Activity, title: Any? = null, text: Any, icon: Int? = imgDefault, completion: (() -> Unit)? = null) {

        showThreeButtonsAlert(activity,title,text,icon,
            button1 =  R.string.ok,
            completion1 = completion,
            button2 = null,
            completion2 = null,
            button3 = null,
            completion3 = null)
    }

    /**
     * A null button2 matches neither when branch in showThreeButtonsAlert, so the dialog gets no
     * negative button.
     */
    fun showTwoButtonsAlert(activity: Activity, title: Any? = null, text: Any, icon: Int? = imgDefault, button1: Any, completion1: (() -> Unit)? = null, button2: Any?, completion2: (() -> Unit)? = null) {

        showThreeButtonsAlert(activity,title,text,icon,
            button1 = button1,
            completion1 =  completion1,
            button2 = button2,
            completion2 = completion2,
            button3 = null,
            completion3 = null)

    }

    /**
     * button1 fills the positive slot, button2 the negative slot and button3 the neutral slot;
     * each completion is attached to its slot after all labels are set. The dialog is not stored,
     * so this helper cannot dismiss it later.
     */
    fun showThreeButtonsAlert(activity: Activity, title: Any? = null, text: Any, icon: Int? = imgDefault, button1: Any, completion1: (() -> Unit)? = null, button2: Any?, completion2: (() -> Unit)? = null, button3: Any?, completion3: (() -> Unit)? = null) {

        MaterialDialog(activity).apply {
            cancelable(false)
            cancelOnTouchOutside(false)
            when(title) {
                is String -> title(text = title)
                is Int -> title(res = title)
            }
            when(text) {
                is String -> message(text = text)
                is Int -> message(res = text)
            }
            // tint the icon with the default color when one is configured; else show it untinted
            if(icon!=null && colorDefault!=null){
                val icoDraw = AppCompatResources.getDrawable(activity,icon)
                if(icoDraw!=null){
                    // mutate gives this drawable its own state, so the color filter does not tint
                    // other users of the same resource drawable.
                    val icoColor = icoDraw.mutate()
                    // SRC_IN keeps the icon's alpha shape and fills it with the tint color;
                    // colorDefault is a resource id, so it is resolved through ContextCompat
                    // first.
                    icoColor.setColorFilter(ContextCompat.getColor(context, colorDefault!!), PorterDuff.Mode.SRC_IN)
                    icon(drawable = icoColor)
                }else{
                    // If the drawable cannot be loaded here, the dialog falls back to the plain
                    // resource without a tint.
                    icon(res = icon)
                }
            } else if(icon!=null) {
                icon(res = icon)
            }
            when(button1) {
                is String -> positiveButton(text = button1)
                is Int -> positiveButton(res = button1)
            }
            when(button2) {
                is String -> negativeButton(text = button2)
                is Int -> negativeButton(res = button2)
            }
            when(button3) {
                is String -> neutralButton(text = button3)
                is Int -> neutralButton(res = button3)
            }
            completion1?.let { callback ->
                this.positiveButton(click = {
                    callback.invoke()
                })
            }
            completion2?.let { callback ->
                this.negativeButton(click = {
                    callback.invoke()
                })
            }
            completion3?.let { callback ->
                this.neutralButton(click = {
                    callback.invoke()
                })
            }

            show()
        }
    }

    /**
     * The input is prefilled with initialValue, or with an empty string when it is null. Because
     * waitForPositiveButton is true, the listener gets the text only when button1 is pressed;
     * button2 closes the dialog without calling it.
     */
    fun showEditTextAlert(activity: Activity, title: Any, text: Any, icon: Int?, button1: Any = R.string.next, completion: EditTextDialogListener, button2: Any = R.string.cancel, hint: Any, initialValue: String? = null) {

        MaterialDialog(activity).apply {
            cancelable(false)
            cancelOnTouchOutside(false)
            when(title) {
                is String -> title(text = title)
                is Int -> title(res = title)
            }
            when(text) {
                is String -> message(text = text)
                is Int -> message(res = text)
            }
            icon?.let { icon(res = icon) }
            when(button1) {
                is String -> positiveButton(text = button1)
                is Int -> positiveButton(res = button1)
            }
            when(button2) {
                is String -> negativeButton(text = button2)
                is Int -> negativeButton(res = button2)
            }
            // A hint of any type other than String or Int gives a field with no hint, but with the
            // same prefill and callback.
            when(hint) {
                is String -> input(hint = hint, prefill = initialValue ?: "", waitForPositiveButton = true) { _, text -> completion.editTextDialogDismissed(text.toString()) }
                is Int -> input(hintRes = hint, prefill = initialValue ?: "", waitForPositiveButton = true) { _, text -> completion.editTextDialogDismissed(text.toString()) }
                else -> input(prefill = initialValue ?: "", waitForPositiveButton = true) { _, text -> completion.editTextDialogDismissed(text.toString()) }
            }
            show()
        }
    }

    /**
     * colorInicial is hex without a leading "#", for example "FF0000", which becomes "#FF0000" for
     * parseColor. The chosen color is passed to the listener in the same format.
     */
    fun showColorPikerDialog(activity: Activity, title: Any, icon: Int?, button1: Any = R.string.next, completion: ColorPickerListener, button2: Any = R.string.cancel, colorInicial: String? = null) {

        MaterialDialog(activity).apply {
            cancelable(false)
            cancelOnTouchOutside(false)
            when(title) {
                is String -> title(text = title)
                is Int -> title(res = title)
            }
            icon?.let { icon(res = icon) }

            customView(viewRes = R.layout.modal_sel_color, scrollable = false)

            when(button1) {
                is String -> positiveButton(text = button1)
                is Int -> positiveButton(res = button1)
            }
            when(button2) {
                is String -> negativeButton(text = button2)
                is Int -> negativeButton(res = button2)
            }

            // The txtColorSelBack view keeps the current selection as its background color; the
            // picker listeners write that color and the positive click reads it back.
            val custView = getCustomView()
            if (custView != null) {
                val colorPicker = custView.findViewById<ColorPickerView>(R.id.colorPicker)
                val txtColorSelBack = custView.findViewById<TextView>(R.id.txtColorSelBack)

                colorInicial?.let {
                    txtColorSelBack.setBackgroundColor(Color.parseColor("#$colorInicial"))
                }

                colorPicker.addOnColorSelectedListener {
                    // Integer.toHexString on an opaque ARGB int gives eight digits, for example
                    // 0xFFFF0000 becomes "ffff0000", which parseColor reads as #AARRGGBB.
                    txtColorSelBack.setBackgroundColor(Color.parseColor("#${Integer.toHexString(it)}"))
                }

                colorPicker.addOnColorChangedListener {
                    txtColorSelBack.setBackgroundColor(Color.parseColor("#${Integer.toHexString(it)}"))
                }
            }

            positiveButton(click = {
                if (custView != null) {
                    val txtColorSelBack = custView.findViewById<TextView>(R.id.txtColorSelBack)
                    // The color comes back as hex without "#", the same form colorInicial takes,
                    // so a result can be passed back in as the starting color.
                    val cor = Integer.toHexString((txtColorSelBack.background as ColorDrawable).color)
                    completion.colorPickerDismissed(cor)
                }
            })

            show()
        }
    }

    /**
     * Back press can close this dialog, but touching outside cannot. button sits in the negative
     * slot, and completion, if given, runs from the neutral button.
     */
    fun showListModal(activity: Activity, title: Any? = null, icon: Int? = imgDefault, button: Any, completion: (() -> Unit)? = null, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {

        listaModalDialog = MaterialDialog(activity).apply {
            cancelable(true)
            cancelOnTouchOutside(false)
            // Released when closed, so the helper does not keep the activity alive.
            onDismiss { listaModalDialog = null }
            when(title) {
                is String -> title(text = title)
                is Int -> title(res = title)
            }
            icon?.let {
                this.icon(res = icon)
            }
            when(button) {
                is String -> negativeButton(text = button)
                is Int -> negativeButton(res = button)
            }

            completion?.let { callback ->
                this.neutralButton(click = {
                    callback.invoke()
                })
            }

            customView(viewRes = R.layout.dialog_list, scrollable = true)

            val custView = getCustomView()
            if (custView != null) {
                val layoutManager =  LinearLayoutManager(activity)
                layoutManager.orientation = LinearLayoutManager.VERTICAL

                custView.findViewById<RecyclerView>(R.id.recyclerList).layoutManager = layoutManager
                // setHasFixedSize tells RecyclerView that adapter changes do not change its own
                // size, so updates skip re-measuring the list bounds.
                custView.findViewById<RecyclerView>(R.id.recyclerList).setHasFixedSize(true)

                // no change animations in the list
                (custView.findViewById<RecyclerView>(R.id.recyclerList).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // The adapter is attached last, after the layout manager and animator are set, so
                // the first layout uses them.
                custView.findViewById<RecyclerView>(R.id.recyclerList).adapter = adapter
            }

            // Any later dismissal, by back press or a button, triggers onDismiss, which clears
            // listaModalDialog.
            show()

        }
    }

}
