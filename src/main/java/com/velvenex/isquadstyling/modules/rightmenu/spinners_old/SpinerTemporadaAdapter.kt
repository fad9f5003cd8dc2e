/*
 * Shows Season entries in an Android Spinner, inflating a new layout for each closed row and each
 * drop-down row and filling it with the season name. setList rebuilds the list with a placeholder
 * season at position 0, adds the given seasons after it, records tipoSpinner and notifies
 * observers, so it must run before the spinner shows any seasons. tipoSpinner picks the favoritos
 * layout for 1 and the plain layout for 2. getItemSelected returns the typed Season at a position.
 */
package com.velvenex.isquadstyling.modules.rightmenu.spinners_old

import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

import com.velvenex.isquadstyling.R
import com.velvenex.isquadstyling.entities.initialdata.Season

class SpinerTemporadaAdapter : BaseAdapter(), SpinnerAdapter {
    /**
     * The reference never changes, and setList clears and refills the same list.
     */
    val listSeasons = arrayListOf<Season>()
    var tipoSpinner = 1

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val li = LayoutInflater.from(parent.context)
        val view: View = li.inflate(R.layout.viewholder_spinner_text_down, parent, false)
        // name is read as a property, so the placeholder's text appears at position 0 of the
        // drop-down.
        view.findViewById<TextView>(R.id.spinerTextDown).text = listSeasons[position].name
        return view
    }

    override fun getCount(): Int {
        return listSeasons.size
    }

    override fun getItem(position: Int): Any {
        return listSeasons[position]
    }

    override fun getItemId(position: Int): Long {
        // Parses the identifier string, so position 0 gives -1 after setList, and a season whose
        // identifier is "7" gives 7.
        return listSeasons[position].identifier.toLong()
    }

    fun getItemSelected(position: Int): Season {
        return listSeasons[position]
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val li = LayoutInflater.from(parent.context)
        val view: View? = when (tipoSpinner) {
            1 -> li.inflate(R.layout.viewholder_spinner_text_favoritos, parent, false)
            2 -> li.inflate(R.layout.viewholder_spinner_text, parent, false)
            else -> null
        }

        view?.let {
            val spinnerCompetition = view.findViewById<TextView>(R.id.spinerText)
            spinnerCompetition.text = listSeasons[position].name
        }
        return view!!
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        super.registerDataSetObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        super.unregisterDataSetObserver(observer)
    }

    override fun isEmpty(): Boolean {
        // Reports non-empty even before setList is called, and after setList the placeholder keeps
        // getCount at 1 or more.
        return false
    }

    fun setList(listCategoria: ArrayList<Season>, tipoSpinner: Int) {
        this.tipoSpinner = tipoSpinner
        this.listSeasons.clear()
        // Placeholder entry shown as the first option
        val defaultSelect = Season("-1", "Selecciona una Temporada", "1")
        this.listSeasons.add(defaultSelect)
        // Real seasons start at position 1, so loading two seasons gives a count of 3.
        this.listSeasons.addAll(listCategoria)
        notifyDataSetChanged()
    }
}
