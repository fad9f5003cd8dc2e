/*
 * Supplies a Spinner with Rol items: the closed spinner shows an item's nombre in a SpinnerSports
 * row, and the open drop-down list shows it in a SpinnerDown row. Items are kept in one private
 * list, filled from the constructor and replaced by setList, which then calls notifyDataSetChanged
 * so the Spinner asks again for the count and the views. Item IDs are simply positions.
 */
package com.velvenex.isquadstyling.modules.login.spinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter

import com.velvenex.isquadstyling.databinding.SpinnerDownBinding
import com.velvenex.isquadstyling.databinding.SpinnerSportsBinding
import com.velvenex.isquadstyling.entities.Rol

class RoleSpinnerAdapter(listValues: List<Rol>?) : BaseAdapter(), SpinnerAdapter{

    /**
     * Holds the adapter's own items; a null constructor argument leaves it empty, so getCount
     * returns 0 and the Spinner shows nothing.
     */
    private var list: MutableList<Rol> = mutableListOf()

    init {
        listValues?.let {
            list.addAll(it)
        }
    }

    /**
     * Position must lie in 0 until getCount, or list indexing throws IndexOutOfBoundsException.
     */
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

    /**
     * The ID is the position, so it is not tied to a Rol and shifts whenever setList changes the
     * contents.
     */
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

    /**
     * Clearing first means old items never mix with new ones, and a null list empties the adapter.
     * notifyDataSetChanged has to come after the list change so the Spinner redraws from the new
     * size.
     */
    fun setList(list: List<Rol>?){
        this.list.clear()
        list?.let {
            this.list.addAll(it)
        }
        notifyDataSetChanged()
    }
}
