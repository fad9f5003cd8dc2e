package com.velvenex.isquadstyling.modules.numberselectordialog.recyclerview

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadstyling.R
import com.velvenex.isquadstyling.databinding.ViewholderNumberSelectorBinding

class NumberSelectorViewHolder(val binding: ViewholderNumberSelectorBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Only the selected number gets the pink background; any other clears it, so a recycled holder
     * does not keep the mark.
     */
    fun render(number: Int, returnNumberSelected: (Int) -> Unit, numberClicked: () -> Unit, isNumberSelected: Boolean) {
        binding.numberText.text = number.toString()
        binding.numberText.background = if (isNumberSelected) ColorDrawable(ContextCompat.getColor(binding.root.context, R.color.pink)) else null
        // The chosen number is reported before numberClicked runs, so a caller that closes the
        // dialog in numberClicked already has the value.
        binding.root.setOnClickListener {
            returnNumberSelected(number)
            numberClicked()
        }
    }
}
