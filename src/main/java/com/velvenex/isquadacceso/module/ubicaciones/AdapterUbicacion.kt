/*
 * Shows a list of Ubicacion entries as cards in a RecyclerView and reports which one the user
 * taps. The adapter holds a mutable list, and each card shows the entry's name and the image
 * loaded from its urlBoton. Tapping a card passes that entry to the onClickUbicacion callback,
 * which the caller supplies.
 */
package com.velvenex.isquadacceso.module.ubicaciones

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvenex.isquadacceso.databinding.ViewholderUbicacionBinding
import com.velvenex.isquadacceso.entities.isquad.Ubicacion

class AdapterUbicacion(
    var ubicacionList: MutableList<Ubicacion>,
    val context: Context,
    var onClickUbicacion: (Ubicacion) -> Unit
    ) :
    RecyclerView.Adapter<AdapterUbicacion.UbicacionViewHolder>() {

    /**
     * Replaces the contents of the existing list in place rather than swapping the reference, then
     * redraws every row, since no finer change notification is given.
     */
    fun setList(ubicacionList: List<Ubicacion>){
        this.ubicacionList.clear()
        this.ubicacionList.addAll(ubicacionList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UbicacionViewHolder {
        val binding = ViewholderUbicacionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UbicacionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UbicacionViewHolder, position: Int) {
        ubicacionList.let { list ->
            holder.render(list[position], context)
            // The listener reads list[position] when the tap happens, using the position that was
            // captured when the row was bound.
            holder.ubicacionCardView.setOnClickListener {
                onClickUbicacion(list[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return ubicacionList.size
    }

    class UbicacionViewHolder (private val binding: ViewholderUbicacionBinding) :
        RecyclerView.ViewHolder(binding.root){

        var ubicacionCardView: CardView = binding.ubicacionCardview

        /**
         * Glide loads urlBoton asynchronously and scales it with centerInside so the whole image
         * fits inside the view.
         */
        fun render(ubicacion: Ubicacion, context: Context) {
            binding.ubicacionTextView.text = ubicacion.nombre
            Glide.with(context).load(ubicacion.urlBoton).centerInside().into(binding.ubicacionImageView)
        }

    }

}
