/*
 * Feeds a Spinner with ClienteRRHH entries, showing each entry's nombre in a SpinnerSports row
 * when closed and in a SpinnerDown row in the drop-down. One private list backs every method: the
 * constructor fills it, and setList swaps its contents and then notifies the Spinner. getItem
 * hands back the ClienteRRHH itself, and the position serves as its ID.
 */
package com.velvenex.isquadstyling.modules.login.spinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter

import com.velvenex.isquadstyling.databinding.SpinnerDownBinding
import com.velvenex.isquadstyling.databinding.SpinnerSportsBinding
import com.velvenex.isquadstyling.entities.ispot.ClienteRRHH

class SportSpinnerAdapter(listValues: List<ClienteRRHH>?) : BaseAdapter(), SpinnerAdapter
{
    // The adapter's own copy of the entries; a null argument to the constructor or to setList
    // leaves it empty, so getCount gives 0.
    private var list: MutableList<ClienteRRHH> = mutableListOf()

    init {
        listValues?.let {
            list.addAll(it)
        }
    }

    // Reads list[position], so a position outside 0 until getCount throws
    // IndexOutOfBoundsException.
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowBinding : SpinnerSportsBinding

        rowBinding = if(convertView == null)
            SpinnerSportsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        else
            SpinnerSportsBinding.inflate(LayoutInflater.from(convertView.context))

        with(rowBinding){
            txtGlobalSpinner.text = list[position].nombre
        }
        return rowBinding.root
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    // IDs are positions, so the same ClienteRRHH can get a different ID after setList reorders or
    // replaces the list.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val downBinding : SpinnerDownBinding

        downBinding =  if(convertView == null)
            SpinnerDownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        else
            SpinnerDownBinding.inflate(LayoutInflater.from(convertView.context))

        with(downBinding){
            txtDownGlobal.text = list[position].nombre
        }

        return downBinding.root

    }

    // Empties then refills the list, so passing null clears the Spinner. The notify call must come
    // last, after the contents change, or the Spinner keeps drawing from the old count.
    fun setList(list: List<ClienteRRHH>?){
        this.list.clear()
        list?.let {
            this.list.addAll(it)
        }
        notifyDataSetChanged()
    }

}
