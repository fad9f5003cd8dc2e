/*
 * Feeds a spinner with Competicion entries, labelling each by its capitalized mixtoName and
 * identifying it by idFase. The closed view uses the favourites layout when tipoSpinner is 1 and
 * the plain layout otherwise, and the dropdown always uses the down layout. setList replaces the
 * entries with a caller's list. clearList instead leaves a single entry with idFase -1 whose names
 * all read "Seleccione un torneo".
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
import com.velvenex.isquadstyling.entities.Competicion

class SpinnerCompeticionAdapter : BaseAdapter(), SpinnerAdapter {
    /**
     * Declared nullable, yet every path here keeps it non-null: it starts as an empty list and
     * both setList and clearList refill or replace it, which the !! reads below rely on.
     */
    private var listFase: MutableList<Competicion>? = ArrayList()
    private var tipoSpinner = 1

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
        val binding = if(convertView == null){
            ViewholderSpinnerTextDownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else ViewholderSpinnerTextDownBinding.inflate(LayoutInflater.from(convertView.context))
        // Only mixtoName is shown; faseName and grupoName are not read by this adapter.
        binding.spinerTextDown.text = listFase!![position].mixtoName?.capitalize()
        return binding.root
    }

    override fun getCount(): Int {
        return listFase!!.size
    }

    override fun getItem(position: Int): Any {
        return listFase!![position]
    }

    override fun getItemId(position: Int): Long {
        // For the entry built by clearList this returns -1.
        return listFase!![position].idFase
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isEmpty(): Boolean {
        return false
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding : ViewBinding
        if(tipoSpinner == 1) {
            binding = if(convertView == null){
                ViewholderSpinnerTextFavoritosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            } else ViewholderSpinnerTextFavoritosBinding.inflate(LayoutInflater.from(convertView.context))
        }else{
            binding = if(convertView == null){
                ViewholderSpinnerTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            } else ViewholderSpinnerTextBinding.inflate(LayoutInflater.from(convertView.context))
        }

        if(binding is ViewholderSpinnerTextFavoritosBinding)
            binding.spinerText.text = listFase!![position].mixtoName?.capitalize()
        else
            (binding as ViewholderSpinnerTextBinding).spinerText.text = listFase!![position].mixtoName?.capitalize()
        return binding.root
    }

    fun setList(listFase: List<Competicion>?, tipoSpinner: Int = 1){
        this.tipoSpinner = tipoSpinner
        // Clears the existing list in place, or creates one if it is null. The argument must not
        // be null, and its elements are copied, so later changes to the caller's list are not
        // seen.
        this.listFase?.clear() ?: run { this.listFase = ArrayList() }
        this.listFase!!.addAll(listFase!!)
        notifyDataSetChanged()
    }

    fun clearList(){
        listFase!!.clear()
        listFase = ArrayList()
        // clearList keeps tipoSpinner, so this entry is drawn with whichever layout the last
        // setList chose; all three names get the same text, so it reads the same whichever name
        // field is shown.
        val fase = Competicion()
        fase.faseName = "Seleccione un torneo"
        fase.grupoName = "Seleccione un torneo"
        fase.mixtoName = "Seleccione un torneo"
        fase.idFase = -1L
        this.listFase!!.add(fase)
        notifyDataSetChanged()
    }

}
