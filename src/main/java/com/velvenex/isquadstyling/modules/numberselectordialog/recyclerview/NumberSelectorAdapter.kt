/*
 * Shows a list of integers in a RecyclerView, one row per entry, and marks each row whose value
 * equals the number given at construction. Each row is bound through
 * NumberSelectorViewHolder.render, which on tap passes that row's number to returnNumberSelected
 * and then calls numberClicked.
 */
package com.velvenex.isquadstyling.modules.numberselectordialog.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadstyling.databinding.ViewholderNumberSelectorBinding

class NumberSelectorAdapter(
    private var numbers: ArrayList<Int>,
    private val numberSelected : Int,
    private val returnNumberSelected : (Int) -> Unit,
    private val numberClicked : () -> Unit) : RecyclerView.Adapter<NumberSelectorViewHolder>() {
    override fun getItemCount(): Int {
        return numbers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberSelectorViewHolder {
        val binding = ViewholderNumberSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NumberSelectorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NumberSelectorViewHolder, position: Int) {
        val number = numbers[position]
        // Every row equal to numberSelected is marked, so duplicate values are all highlighted;
        // numberSelected is fixed at construction, so tapping another row does not move the mark
        // here.
        if(numberSelected != number){
            holder.render(numbers[position], returnNumberSelected, numberClicked, false)
        }else{
            holder.render(numbers[position], returnNumberSelected, numberClicked, true)
        }
    }
}
