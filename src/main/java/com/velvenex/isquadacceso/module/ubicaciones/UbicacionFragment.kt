/*
 * Shows the stored ubicaciones as a vertical list and, when one is tapped, records it in
 * RestConstants.ubicacionSelected and navigates to the home destination. The view binding is
 * created in onCreateView and the list is set up in onViewCreated. The data is loaded in onResume,
 * so each time the screen returns it clears the previous selection and shows the current
 * RestConstants.ubicaciones.
 */
package com.velvenex.isquadacceso.module.ubicaciones

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvenex.isquadacceso.databinding.FragmentUbicacionBinding
import com.velvenex.isquadacceso.entities.isquad.Ubicacion
import com.velvenex.isquadacceso.helpers.rest.RestConstants

class UbicacionFragment : Fragment() {

    private val viewModel by lazy { ViewModelProvider(this)[UbicacionViewModel::class.java] }

    private var _binding: FragmentUbicacionBinding? = null
    private var act: Activity? = null
    private var adapterUbicacion: AdapterUbicacion? = null
    /**
     * Throws if it is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUbicacionBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Activity is kept because the adapter needs a Context, and is later read with !!, so
        // the fragment must be attached to an Activity before loadUbicacion runs.
        if (context is Activity) act = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.ubicacionRecyclerView.layoutManager = layoutManager
        binding.ubicacionRecyclerView.setHasFixedSize(true)
        binding.ubicacionRecyclerView.itemAnimator = DefaultItemAnimator()
    }

    override fun onResume() {
        super.onResume()
        loadUbicacion()
    }

    fun loadUbicacion() {
        // Clears any earlier choice, so a selection exists only after a new tap.
        RestConstants.ubicacionSelected = null
        val lista = ArrayList<Ubicacion> ()
        // Copies into a new list because the adapter clears and refills its own list, and
        // RestConstants.ubicaciones must not be emptied by that.
        lista.addAll(RestConstants.ubicaciones)
        // On a later resume the same adapter is kept and only its data is replaced; the first call
        // builds the adapter with the click handler.
        adapterUbicacion?.let {
            it.setList(lista)
        } ?: run {
            adapterUbicacion = AdapterUbicacion(lista, act!!) { ubicacion ->
                RestConstants.ubicacionSelected = ubicacion
                val extras = FragmentNavigatorExtras()
                findNavController().navigate(
                    UbicacionFragmentDirections.navigateUbicacionHome(), extras
                )
            }
        }
        // Set again on each call because the RecyclerView may be a new one after the view is
        // recreated.
        binding.ubicacionRecyclerView.adapter = adapterUbicacion

    }

}
