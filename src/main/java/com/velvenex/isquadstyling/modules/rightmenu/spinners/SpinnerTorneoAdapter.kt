/*
 * Feeds a list of Torneo entries to an Android Spinner and shows each competition name with its
 * first letter upper-cased. Callers load data through setList, which replaces the contents in
 * place and then calls notifyDataSetChanged, so the Spinner asks getCount, getView and
 * getDropDownView again. The tipoSpinner value passed to setList decides which layout the closed
 * spinner row uses. The drop-down rows always use the text-down layout. clearList empties the same
 * backing list.
 */
package com.velvenex.isquadstyling.modules.rightmenu.spinners

import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter

import androidx.viewbinding.ViewBinding

import com.velvenex.isquadstyling.databinding.ViewholderSpinnerTextBinding
import com.velvenex.isquadstyling.databinding.ViewholderSpinnerTextDownBinding
import com.velvenex.isquadstyling.databinding.ViewholderSpinnerTextFavoritosBinding
import com.velvenex.isquadstyling.entities.Torneo

class SpinnerTorneoAdapter : BaseAdapter(), SpinnerAdapter {
    /**
     * Always holds a list here, because setList and clearList change it in place and never swap
     * the reference.
     */
    private var listTorneo: MutableList<Torneo>? = mutableListOf()
    /**
     * A value of 1 selects the favoritos layout in getView, and any other value selects the plain
     * text layout.
     */
    private var tipoSpinner = 1


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new binding is inflated on every call, and convertView only supplies the context, so
        // old rows are not reused.
        val viewholderSpinnerTextDownBinding: ViewholderSpinnerTextDownBinding = if (convertView == null) {
            ViewholderSpinnerTextDownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            ViewholderSpinnerTextDownBinding.inflate(LayoutInflater.from(convertView.context))
        }

        val mandanteText = viewholderSpinnerTextDownBinding.spinerTextDown
        // capitalize() upper-cases only the first character, so "copa regional" shows as "Copa
        // regional", and a null name leaves the row blank.
        mandanteText.text = listTorneo!![position].nombre_competicion?.capitalize()

        return viewholderSpinnerTextDownBinding.root
    }

    override fun getCount(): Int {
        return listTorneo!!.size
    }

    override fun getItem(position: Int): Any {
        return listTorneo!![position]
    }

    override fun getItemId(position: Int): Long {
        // On an empty list this returns 0 without indexing the list; otherwise it returns the
        // id_competicion of the row.
        return if (listTorneo!!.size > 0) {
            listTorneo!![position].id_competicion
        } else {
            0
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val viewholderSpinnerTextBinding: ViewBinding = when (tipoSpinner) {
            1 -> if (convertView == null) {
                ViewholderSpinnerTextFavoritosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            } else {
                ViewholderSpinnerTextFavoritosBinding.inflate(LayoutInflater.from(convertView.context))
            }
            else -> if (convertView == null) {
                ViewholderSpinnerTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            } else {
                ViewholderSpinnerTextBinding.inflate(LayoutInflater.from(convertView.context))
            }
        }

        // The two generated binding classes share no type that exposes spinerText, so each one is
        // checked and cast on its own even though both set the same text.
        if (viewholderSpinnerTextBinding is ViewholderSpinnerTextFavoritosBinding) {
            val spinnerCompetition = viewholderSpinnerTextBinding.spinerText
            spinnerCompetition.text = listTorneo!![position].nombre_competicion?.capitalize()
        }else if (viewholderSpinnerTextBinding is ViewholderSpinnerTextBinding) {
            val spinnerCompetition = viewholderSpinnerTextBinding.spinerText
            spinnerCompetition.text = listTorneo!![position].nombre_competicion?.capitalize()
        }

        return viewholderSpinnerTextBinding.root
    }

    fun setList(listTorneo: List<Torneo>?, tipoSpinner: Int = 1) {
        this.tipoSpinner = tipoSpinner
        // Clearing before addAll makes a second call replace the items instead of appending:
        // loading [A, B] and then [C] leaves a count of 1.
        if (this.listTorneo != null) {
            this.listTorneo!!.clear()
        } else {
            this.listTorneo = mutableListOf()
        }
        this.listTorneo!!.addAll(listTorneo!!)
        notifyDataSetChanged()
    }

    /**
     * Empties the list in place, so getCount becomes 0 and isEmpty reports true.
     */
    fun clearList() {
        this.listTorneo!!.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isEmpty(): Boolean {
        return count == 0
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        super.registerDataSetObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        super.unregisterDataSetObserver(observer)
    }

}
