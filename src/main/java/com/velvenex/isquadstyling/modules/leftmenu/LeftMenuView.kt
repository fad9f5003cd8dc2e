/*
 * Hosts the side menu: it inflates its layout, sets up a vertical list and fills that list through
 * LeftMenuAdapter. setItems builds the adapter on its first call and refills that same adapter
 * afterwards, so the menu keeps one adapter.
 */
package com.velvenex.isquadstyling.modules.leftmenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadstyling.R
import com.velvenex.isquadstyling.databinding.LeftMenuViewBinding
import com.velvenex.isquadstyling.entities.ispot.ISpotClientDataMenuItem
import com.velvenex.isquadstyling.helpers.interfaces.OnLeftMenuItemClick
import com.velvenex.isquadstyling.modules.leftmenu.recyclerview.LeftMenuAdapter

class LeftMenuView : ConstraintLayout {

    var adapter: LeftMenuAdapter? = null
    var binding: LeftMenuViewBinding

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        // Passing true attaches the inflated layout directly under this ConstraintLayout.
        binding = LeftMenuViewBinding.inflate(LayoutInflater.from(context), this, true)
        val array = ctx.obtainStyledAttributes(
            attrs,
            R.styleable.LeftMenuView
        )

        binding.leftMenuOptionsRecycler.layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        // Declares that item changes never resize the RecyclerView, so it can skip measuring
        // itself again.
        binding.leftMenuOptionsRecycler.setHasFixedSize(true)

        // Recycling hands the TypedArray back to the system for reuse.
        array.recycle()
    }

    fun setItems(
        data: ArrayList<ISpotClientDataMenuItem>,
        listener: OnLeftMenuItemClick
    ) {
        if (adapter == null) {
            // The first list is kept by reference, so the caller's list becomes the adapter's own.
            adapter = LeftMenuAdapter(data, listener)
        } else {
            adapter?.setList(data)
        }
        // Setting the adapter again, even the same one, makes the RecyclerView rebind its rows
        // from the current list.
        binding.leftMenuOptionsRecycler.adapter = adapter
    }

}
