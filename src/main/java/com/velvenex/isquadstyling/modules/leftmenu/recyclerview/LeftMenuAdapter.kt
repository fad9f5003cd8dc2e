/*
 * Feeds the side menu list, showing each entry as a header or as a tappable option according to
 * its header flag. That flag picks both the view type and the cast in onBindViewHolder, so the two
 * must stay in step. setList refills the held list in place, and differentItems compares a new
 * list with it.
 */
package com.velvenex.isquadstyling.modules.leftmenu.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadstyling.databinding.ViewholderLeftMenuBinding
import com.velvenex.isquadstyling.databinding.ViewholderLeftMenuHeaderBinding
import com.velvenex.isquadstyling.entities.ispot.ISpotClientDataMenuItem
import com.velvenex.isquadstyling.helpers.interfaces.OnLeftMenuItemClick

class LeftMenuAdapter(
    private val menuItemsList: ArrayList<ISpotClientDataMenuItem>,
    private val listener: OnLeftMenuItemClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setList(menuItemsList: ArrayList<ISpotClientDataMenuItem>) {
        // Clears and refills the held list rather than swapping the reference, so the list first
        // given to the constructor is the one changed.
        this.menuItemsList.clear()
        this.menuItemsList.addAll(menuItemsList)
    }

    // View types: 1 = header, 2 = menu option
    override fun getItemViewType(position: Int): Int {
        return if (menuItemsList[position].header) {
            1
        } else {
            2
        }
    }

    override fun getItemCount(): Int = menuItemsList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than 1 gets the option layout.
        return if (viewType == 1) {
            val binding = ViewholderLeftMenuHeaderBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            LeftMenuHeaderViewHolder(binding)
        } else {
            val binding = ViewholderLeftMenuBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            LeftMenuViewHolder(binding)
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (menuItemsList[position].header) {
            val holder: LeftMenuHeaderViewHolder = viewHolder as LeftMenuHeaderViewHolder
            holder.render(menuItemsList[position])
        } else {
            val holder: LeftMenuViewHolder = viewHolder as LeftMenuViewHolder
            holder.render(menuItemsList[position], listener)
        }
    }

    fun differentItems(newItems: List<ISpotClientDataMenuItem>): Boolean {
        var isListDifferent = true
        if (menuItemsList.size == newItems.size) {
            // True when some current item has no equal in newItems. Order is ignored, so [A, B]
            // against [B, A] gives false. Two empty lists also give false.
            isListDifferent =
                menuItemsList.any { it !in newItems }
        }
        return isListDifferent
    }

}
