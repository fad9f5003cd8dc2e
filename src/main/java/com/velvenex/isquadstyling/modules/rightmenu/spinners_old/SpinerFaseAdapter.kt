/*
 * Lists Phase entries in an Android Spinner, inflating a new layout for each closed row and each
 * drop-down row and setting the phase name on it. setList rebuilds the list with a placeholder
 * whose identifier is "-1" at position 0, adds the caller's phases after it, stores tipoSpinner
 * for the closed-row layout, and notifies observers. clearList removes every entry, placeholder
 * included, so the spinner shows nothing until setList is called again. getItemSelected gives the
 * typed Phase at a position.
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
import com.velvenex.isquadstyling.entities.initialdata.Phase

class SpinerFaseAdapter : BaseAdapter(), SpinnerAdapter {
    var listFase = arrayListOf<Phase>()
    var tipoSpinner = 1

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val li = LayoutInflater.from(parent.context)
        val view: View = li.inflate(R.layout.viewholder_spinner_text_down, parent, false)
        view.findViewById<TextView>(R.id.spinerTextDown).text = listFase[position].name()
        return view
    }

    override fun getCount(): Int {
        return listFase.size
    }

    override fun getItem(position: Int): Any {
        return listFase[position]
    }

    override fun getItemId(position: Int): Long {
        // The empty check returns 0 only before any setList or after clearList; otherwise the
        // identifier string is parsed, which gives -1 for the placeholder.
        return if (listFase.isNotEmpty()) {
            listFase[position].identifier.toLong()
        } else {
            0
        }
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
            // Position 0 shows the placeholder text while the list is loaded, and the phases
            // follow from position 1.
            spinnerCompetition.text = listFase[position].name()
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
        // Follows getCount, so it turns true after clearList and false again after the next
        // setList.
        return count == 0
    }

    fun setList(listFase: ArrayList<Phase>, tipoSpinner: Int) {
        this.tipoSpinner = tipoSpinner
        this.listFase.clear()
        // Placeholder entry shown as the first option
        val defaultSelect = Phase("-1", "Seleccione una competición", null, arrayListOf())
        this.listFase.add(defaultSelect)
        // The phases are copied into the backing list, so changes made later to the argument do
        // not reach the spinner until setList runs again.
        this.listFase.addAll(listFase)

        notifyDataSetChanged()

    }

    /**
     * Removes the placeholder as well, so getCount drops to 0.
     */
    fun clearList() {
        listFase.clear()
        notifyDataSetChanged()
    }

    fun getItemSelected(position: Int): Phase {
        return listFase[position]
    }


}
