/*
 * Shows one tappable side-menu option: its name, an optional bottom view and a click that reports
 * the item.
 */
package com.velvenex.isquadstyling.modules.leftmenu.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadstyling.databinding.ViewholderLeftMenuBinding
import com.velvenex.isquadstyling.entities.ispot.ISpotClientDataMenuItem
import com.velvenex.isquadstyling.helpers.interfaces.OnLeftMenuItemClick

class LeftMenuViewHolder(val binding: ViewholderLeftMenuBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun render(menuItem: ISpotClientDataMenuItem, listener: OnLeftMenuItemClick) {
        binding.sectionTextView.text = menuItem.name
        binding.sectionBottomView.visibility =
            if (menuItem.bottomVisible) View.VISIBLE else View.GONE

        // The listener is set again on every render, so a recycled row reports the item it now
        // shows.
        binding.root.setOnClickListener { listener.onLeftMenuItemClick(menuItem) }
    }
}
