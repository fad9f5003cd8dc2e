/*
 * Adapts AdapterView.OnItemSelectedListener with empty default bodies, so implementers override
 * only onItemSelected or onNothingSelected as needed.
 */
package com.velvenex.isquadstyling.helpers.interfaces

import android.view.View
import android.widget.AdapterView

interface OnSpinnerItemSelected : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
