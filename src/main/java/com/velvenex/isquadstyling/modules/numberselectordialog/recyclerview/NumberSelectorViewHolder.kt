package com.velvenex.isquadstyling.modules.numberselectordialog.recyclerview

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadstyling.R
import com.velvenex.isquadstyling.databinding.ViewholderNumberSelectorBinding

class NumberSelectorViewHolder(val binding: ViewholderNumberSelectorBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Only the selected case sets a background; a recycled holder that once showed the selected
     * number keeps the pink colour when rebound to another number.
     */
    fun render(number: Int, returnNumberSelected: (Int) -> Unit, numberClicked: () -> Unit, isNumberSelected: Boolean) {
        binding.numberText.text = number.toString()
        if (isNumberSelected) binding.numberText.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.pink))
        // The chosen number is reported before numberClicked runs, so a caller that closes the
        // dialog in numberClicked already has the value.
        binding.root.setOnClickListener {
            returnNumberSelected(number)
            numberClicked()
        }
    }
}
