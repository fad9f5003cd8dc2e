/*
 * Shows a header row of the side menu, with the item's name in capitals.
 */
package com.velvenex.isquadstyling.modules.leftmenu.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadstyling.databinding.ViewholderLeftMenuHeaderBinding
import com.velvenex.isquadstyling.entities.ispot.ISpotClientDataMenuItem
import java.util.Locale

class LeftMenuHeaderViewHolder(val binding: ViewholderLeftMenuHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun render(menuItem: ISpotClientDataMenuItem) {
        // Uses the device's default locale, so its case rules apply; in a Turkish locale "i"
        // becomes "İ".
        binding.headerTextView.text = menuItem.name.uppercase(Locale.getDefault())
    }
}
