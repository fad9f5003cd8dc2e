/*
 * Feeds a spinner with Categoria entries, showing each capitalized name, for example "juvenil" as
 * "Juvenil". The closed spinner uses the favourites text layout when tipoSpinner is 1 and the
 * plain text layout otherwise, while the dropdown always uses the down layout. setList swaps the
 * content and the layout choice together and notifies the spinner, and getItemId exposes each
 * entry's id.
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
import com.velvenex.isquadstyling.entities.Categoria

class SpinnerCategoriaAdapter : BaseAdapter(), SpinnerAdapter {
    /**
     * The adapter keeps this one list and only refills it in place through setList, so getCount,
     * getItem and getView all read the same entries.
     */
    val listCategoria = ArrayList<Categoria>()
    var tipoSpinner = 1

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        super.registerDataSetObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        super.unregisterDataSetObserver(observer)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if(convertView == null)
            ViewholderSpinnerTextDownBinding.inflate(LayoutInflater.from(parent.context), null, false)
        else ViewholderSpinnerTextDownBinding.inflate(LayoutInflater.from(convertView.context))

        // A null name leaves the row text null; capitalize changes only the first character.
        binding.spinerTextDown.text = listCategoria[position].getNombre()?.capitalize()
        return binding.root
    }

    override fun getCount(): Int {
        return listCategoria.size
    }

    override fun getItem(position: Int): Any {
        return listCategoria[position]
    }

    override fun getItemId(position: Int): Long {
        return listCategoria[position].id
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isEmpty(): Boolean {
        return false
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding : ViewBinding
        // 1 is the starting value and the one setList uses when no type is passed.
        if(tipoSpinner == 1) {
            binding = if(convertView == null)
                ViewholderSpinnerTextFavoritosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else ViewholderSpinnerTextFavoritosBinding.inflate(LayoutInflater.from(convertView.context))
        }else{
            binding = if(convertView == null)
                ViewholderSpinnerTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else ViewholderSpinnerTextBinding.inflate(LayoutInflater.from(convertView.context))
        }
        // binding holds one of the two layouts chosen above, so the cast in the else branch always
        // matches.
        if(binding is ViewholderSpinnerTextFavoritosBinding)
            binding.spinerText.text = listCategoria[position].getNombre()?.capitalize()
        else
            (binding as ViewholderSpinnerTextBinding).spinerText.text = listCategoria[position].getNombre()?.capitalize()
        return binding.root
    }

    fun setList(listCategoria: ArrayList<Categoria>?, tipoSpinner: Int = 1){
        this.tipoSpinner = tipoSpinner
        this.listCategoria.clear()
        // The argument must not be null; its elements are copied into the adapter's own list, so
        // later changes to the caller's list are not shown until setList runs again.
        this.listCategoria.addAll(listCategoria!!)
        notifyDataSetChanged()
    }

}
