/*
 * A full-screen dialog that shows the numbers 0 to maxNumber in a five-column grid below an
 * explanation text. onCreateView inflates the binding, then onViewCreated styles the window,
 * builds the grid and wires the cancel button, all of which read binding. Picking a number is
 * handled by NumberSelectorAdapter, which gets savedNumberSelected (default -1),
 * numberSelectedListener and a callback that dismisses the dialog.
 */
package com.velvenex.isquadstyling.modules.numberselectordialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager

import com.velvenex.isquadstyling.databinding.NumberSelectorDialogBinding
import com.velvenex.isquadstyling.modules.numberselectordialog.recyclerview.NumberSelectorAdapter

/**
 * The constructor arguments are not kept in a Bundle, so they are lost if the fragment is rebuilt
 * after a configuration change: it is then rebuilt with the defaults.
 */
class NumberSelectorDialog(
    var maxNumber: Int = 50,
    var explanation: String = "",
    var savedNumberSelected: Int = -1,
    var numberSelectedListener: (Int) -> Unit = {}
) : DialogFragment() {
    private var _binding: NumberSelectorDialogBinding? = null
    private var numberAdapter: NumberSelectorAdapter? = null
    // Only valid while _binding is set, from onCreateView until onDestroy clears it; reading it
    // outside that span throws NullPointerException.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NumberSelectorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        initRecycler()
        initListeners()
    }

    private fun initRecycler() = with(binding) {
        // The range is inclusive, so maxNumber 50 gives 51 entries, 0 to 50, and a negative
        // maxNumber gives an empty grid.
        val numbers = arrayListOf<Int>()
        (0..maxNumber).forEach { numbers.add(it) }
        numberAdapter = NumberSelectorAdapter(numbers, savedNumberSelected, numberSelectedListener) {
            dismiss()
        }
        // With 5 columns, 51 numbers fill 10 full rows and one last row that holds only 50.
        numbersRecycler.layoutManager = GridLayoutManager(root.context, 5)
        numbersRecycler.adapter = numberAdapter
    }

    private fun initListeners() {
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


    private fun setUpView() {
        binding.descriptionText.text = explanation
        // A transparent drawable inset by 50 px left and right and 100 px top and bottom, so the
        // content drawn over the MATCH_PARENT window keeps that margin from the screen edges.
        val bgDrawable = ColorDrawable(Color.TRANSPARENT)
        val inset = InsetDrawable(bgDrawable, 50, 100, 50, 100)
        dialog?.window?.setBackgroundDrawable(inset)
        // The ?. calls skip styling when there is no dialog, such as when the fragment is added as
        // a plain fragment.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

}
