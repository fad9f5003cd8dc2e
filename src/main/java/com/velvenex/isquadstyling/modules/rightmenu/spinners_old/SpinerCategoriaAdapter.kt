/*
 * Adapts Competition categories for an Android Spinner, inflating a new row layout on every
 * getView and getDropDownView call and finding the TextView with findViewById. setList loads the
 * data: it rebuilds the list with a placeholder whose identifier is "-1" at position 0, adds the
 * caller's items after it, and notifies observers. tipoSpinner is also set in setList and picks
 * the closed-row layout. getItemSelected returns the same object as getItem, typed as Competition.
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
import com.velvenex.isquadstyling.entities.initialdata.Competition

class SpinerCategoriaAdapter : BaseAdapter(), SpinnerAdapter {
    /**
     * After any setList, position 0 holds the placeholder, so real categories start at position 1.
     */
    val listCategoria = arrayListOf<Competition>()
    var tipoSpinner = 1


    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val li = LayoutInflater.from(parent.context)
        val view: View = li.inflate(R.layout.viewholder_spinner_text_down, parent, false)
        view.findViewById<TextView>(R.id.spinerTextDown).text = listCategoria[position].name()
        return view
    }

    override fun getCount(): Int {
        return listCategoria.size
    }

    override fun getItem(position: Int): Any {
        return listCategoria[position]
    }

    override fun getItemId(position: Int): Long {
        // The placeholder's "-1" gives an id of -1, which sets it apart from real categories; a
        // category whose identifier is "12" gives 12.
        return listCategoria[position].identifier.toLong()
    }

    fun getItemSelected(position: Int): Competition {
        return listCategoria[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val li = LayoutInflater.from(parent.context)
        // A value of 1 picks the favoritos layout and 2 picks the plain one, and both layouts need
        // a view with the id spinerText.
        val view: View? = when (tipoSpinner) {
            1 -> li.inflate(R.layout.viewholder_spinner_text_favoritos, parent, false)
            2 -> li.inflate(R.layout.viewholder_spinner_text, parent, false)
            else -> null
        }

        view?.let {
            val spinnerCompetition = view.findViewById<TextView>(R.id.spinerText)
            spinnerCompetition.text = listCategoria[position].name()
        }

        return view!!
    }

    override fun getItemViewType(position: Int): Int {
        return 0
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

    fun setList(listCategoria: List<Competition>?, tipoSpinner: Int) {
        this.tipoSpinner = tipoSpinner
        this.listCategoria.clear()
        // Placeholder entry shown as the first option
        val defaultSelect = Competition("-1", "Selecciona una categoría", null, null, null, null, null, null, arrayListOf())
        this.listCategoria.add(defaultSelect)

        // A null argument still leaves the placeholder, giving a count of 1, and a list of three
        // categories gives a count of 4.
        listCategoria?.let {
            this.listCategoria.addAll(listCategoria)
        }
        notifyDataSetChanged()
    }

}
