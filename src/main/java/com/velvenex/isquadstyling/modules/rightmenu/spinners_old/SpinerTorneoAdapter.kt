/*
 * Backs a spinner of Group entries. setList replaces the contents with a placeholder row followed
 * by the given groups, records which closed-view layout to use, and notifies observers so the
 * spinner redraws. The closed view and the dropdown rows each inflate a new view on every call,
 * ignoring convertView, and show the group's name().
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
import com.velvenex.isquadstyling.entities.initialdata.Group

class SpinerTorneoAdapter : BaseAdapter(), SpinnerAdapter {

    /**
     * After setList, position 0 holds the placeholder, so each position is one more than the same
     * group's index in the list passed in.
     */
    private val listTorneo = ArrayList<Group>()
    /**
     * Chooses the getView layout: 1 inflates the favoritos layout and 2 the plain one.
     */
    private var tipoSpinner: Int = 1


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.viewholder_spinner_text_down, parent, false)
        view.findViewById<TextView>(R.id.spinerTextDown).text = listTorneo[position].name()
        return view
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        super.unregisterDataSetObserver(observer)
    }

    override fun getItemId(position: Int): Long {
        // Returns 0 rather than indexing when the list is empty.
        return if (listTorneo.size > 0) listTorneo[position].identifier.toLong() else 0
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        super.registerDataSetObserver(observer)
    }

    override fun getCount(): Int {
        return listTorneo.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItem(position: Int): Any {
        return listTorneo[position]
    }

    override fun getViewTypeCount(): Int {
        return 1
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutInflater = LayoutInflater.from(parent.context)
        var view: View? = null
        // Only the closed view depends on tipoSpinner; getDropDownView always uses the same
        // layout.
        when (tipoSpinner) {
            1 -> view = layoutInflater.inflate(R.layout.viewholder_spinner_text_favoritos, parent, false)
            2 -> view = layoutInflater.inflate(R.layout.viewholder_spinner_text, parent, false)
        }
        if (view != null) {
            view.findViewById<TextView>(R.id.spinerText).text = listTorneo[position].name()
        }
        return view!!
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isEmpty(): Boolean {
        return count == 0
    }


    fun setList(listTorneo: ArrayList<Group>, tipoSpinner: Int) {
        this.tipoSpinner = tipoSpinner
        // Clearing first keeps repeated calls from piling up; passing three groups gives a count
        // of four with the placeholder.
        this.listTorneo.clear()
        val torneo = Group("-1", "Seleccione un torneo", null)
        this.listTorneo.add(torneo)
        this.listTorneo.addAll(listTorneo)
        this.notifyDataSetChanged()
    }

    /**
     * This also removes the placeholder, so count becomes 0 and isEmpty reports true.
     */
    fun clearList() {
        listTorneo.clear()
        this.notifyDataSetChanged()
    }

    /**
     * Same lookup as getItem but typed as Group, so callers need no cast.
     */
    fun getItemSelected(position: Int): Group {
        return listTorneo[position]
    }
}
