/*
 * Shows the selected location and lets the operator pick entry or exit before moving to the
 * scanner screen, then shows whatever result the scanner left behind. All state is shared through
 * RestConstants: a click sets tipoAcceso and clears resultadoScanner before navigating. When the
 * fragment resumes, loadViews redraws the location and calls loadResult. loadResult reads the
 * result and tipoAcceso and then clears both, so each result is shown once. A delayed runnable on
 * the main-thread handler later collapses the result panel again.
 */
package com.velvenex.isquadacceso.module.home

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.velvenex.isquadacceso.R
import com.velvenex.isquadacceso.databinding.FragmentHomeBinding
import com.velvenex.isquadacceso.helpers.rest.RestConstants

class HomeFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    /**
     * Set only in onAttach when the context is an Activity; every Glide call below uses it with
     * !!, so those calls need the fragment attached to an Activity.
     */
    private var act: Activity? = null
    private val viewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }
    /**
     * Holds the pending task that hides the result panel; removed from [handler] before leaving
     * for the scanner.
     */
    var runnable: Runnable?= null
    /**
     * Bound to the main looper, so the posted runnable changes views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater,container,false)
        val root: View = binding.root
        return root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            act = context
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // tipoAcceso: 1 = entrada, 0 = salida
            entradaTextView.setOnClickListener {
                RestConstants.tipoAcceso = 1
                RestConstants.resultadoScanner = null
                runnable?.let { handler.removeCallbacks(it) }
                runnable = null
                // No shared elements are passed, so navigation uses the action's default
                // transition.
                val extras = FragmentNavigatorExtras()
                val action = HomeFragmentDirections.navigateHomeScanner()
                findNavController().navigate(action,extras)
            }
            salidaTextView.setOnClickListener {
                RestConstants.tipoAcceso = 0
                RestConstants.resultadoScanner = null
                runnable?.let { handler.removeCallbacks(it) }
                runnable = null
                val extras = FragmentNavigatorExtras()
                val action = HomeFragmentDirections.navigateHomeScanner()
                findNavController().navigate(action,extras)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadViews()
    }
    /**
     * Resets to the idle layout (result hidden, description shown) on every resume. If no location
     * is selected it pops back off the stack, but loadResult still runs afterwards.
     */
    fun loadViews(){
        binding.apply {
            resultadoConstraintLayout.visibility = View.GONE
            descriptionTextView.visibility = View.VISIBLE
            RestConstants.ubicacionSelected.let { ubicacion ->
                ubicacion?.let {
                    pabellonTextView.text = ubicacion.nombre
                    Glide.with(act!!).load(ubicacion.urlBoton).centerInside().into(ubicacionHomeImageView)
                }?: kotlin.run {
                    findNavController().popBackStack()
                }
            }
        }
        loadResult()
    }

    /**
     * Does nothing when no scanner result is pending. Example: for an OK result with tipoAcceso 1
     * it shows the photo, the full name and resultado_entrada in green. With tipoAcceso 0 or null
     * it shows resultado_salida. A failed result shows its error text, if there is one, with
     * denegado in red and the error icon.
     */
    fun loadResult(){
        RestConstants.resultadoScanner?.let { resultadoScanner->
            binding.apply {
                resultadoConstraintLayout.visibility = View.VISIBLE
                descriptionTextView.visibility = View.GONE
                if(resultadoScanner.isOK()){
                    // If the photo URL fails to load, the circular default_user drawable is shown
                    // instead.
                    Glide.with(act!!).load(resultadoScanner.urlFoto).circleCrop().error(Glide.with(act!!).load(R.drawable.default_user).circleCrop()).into(resultadoImageView)
                    nombreTextView.text = resultadoScanner.nombreCompleto()
                    resultadoTextView.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.green_900))
                    RestConstants.tipoAcceso?.let {
                        if(it == 1){
                            resultadoTextView.text = getString(R.string.resultado_entrada)
                        } else{
                            resultadoTextView.text = getString(R.string.resultado_salida)
                        }
                    } ?: kotlin.run {
                        resultadoTextView.text = getString(R.string.resultado_salida)
                    }

                } else{
                    resultadoScanner.error?.let { error ->
                        nombreTextView.text = error
                    }
                    resultadoTextView.text = getString(R.string.denegado)
                    resultadoTextView.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.red_900))
                    Glide.with(act!!).load(R.drawable.ic_error_acceso).circleCrop().into(resultadoImageView)
                }
                // Both shared values are cleared here, so the next resume or scan starts with no
                // pending result or direction.
                RestConstants.resultadoScanner = null
                RestConstants.tipoAcceso = null

                // Overwrites the field, so only the latest hide task can later be removed by the
                // entry or exit click handlers.
                runnable = Runnable {
                    resultadoConstraintLayout.visibility = View.GONE
                    descriptionTextView.visibility = View.VISIBLE
                }
                runnable?.let {
                    // Hides the result after 10000 ms (10 s); leaving for the scanner removes it.
                    handler.postDelayed(it,10000)
                }
            }

        }
    }

}
