/*
 * This screen reads a credential code with the scanner view and asks the server whether it grants
 * access at the selected location in the selected direction. The location, direction and token
 * come from the shared RestConstants. The scan listener checks all three before calling
 * ScanerViewModel. The fragment then observes that view model's LiveData, closing the loader and
 * going back on success, or showing an error and returning to login on failure. The stored
 * activity from onAttach is needed on every scan, load and result path.
 */
package com.velvenex.isquadacceso.module.scaner

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.rentetra.scanview.addObserver
import com.velvenex.isquadacceso.R
import com.velvenex.isquadacceso.databinding.FragmentScanerBinding
import com.velvenex.isquadstyling.entities.rest.Resource
import com.velvenex.isquadacceso.entities.isquad.ConsultaAccesoResponse
import com.velvenex.isquadacceso.helpers.rest.RestConstants
import com.velvenex.isquadacceso.module.MainActivity
import com.velvenex.tooolsdialog.DialogHelper

const val TAG = "ScanerFragment"

class ScanerFragment: Fragment() {
    private var _binding: FragmentScanerBinding? = null
    /**
     * Throws while _binding is null, for example before onCreateView has run.
     */
    private val binding get() = _binding!!
    private val viewModel: ScanerViewModel by lazy {
        ViewModelProvider(this).get(ScanerViewModel::class.java)
    }
    /**
     * Set in onAttach only when the context is an Activity. The scan and result paths also cast it
     * to MainActivity.
     */
    private var act: Activity? = null

    /**
     * LiveData observer on [ScanerViewModel.consultaAccesoReceived]
     */
    private val consultaAccesoObserver = Observer<Resource<ConsultaAccesoResponse>> { resource ->
        onConsultaAccesoChanged(resource)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScanerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if(context is Activity) act = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Links the scanner view to the hosting activity through addObserver, then treats each
        // decoded result string as the credential id of an access query.
        binding.scannerView.also { scannerView ->
            (activity as ComponentActivity).addObserver(scannerView)

            scannerView.onResultListener { result ->
                DialogHelper.getInstance().showLoadingAlert(act!!,null, true)
                Log.e("Resultado:",result)
                // The loader is hidden first when something is missing: a missing location or access
                // type returns to the previous screen; a missing token sends the user back to login.
                RestConstants.ubicacionSelected?.let { ubicacion ->
                    RestConstants.tipoAcceso?.let { tipoAcceso ->
                        RestConstants.usuario?.loginData?.token?.let { token ->
                            DialogHelper.getInstance().showLoadingAlert(act!!, null, true)
                            // tipoAcceso is sent as its string form, so 1 becomes "1" for entry
                            // and 0 becomes "0" for exit, matching the prompts chosen in
                            // loadViews.
                            viewModel.callConsultaAcceso(
                                token = token,
                                idUbicacion = ubicacion.id,
                                esEntrada = tipoAcceso.toString(),
                                idAcreditacion = result
                            )
                        } ?: run { DialogHelper.getInstance().showLoadingAlert(act!!, null, false); (act as MainActivity).onBackToLogin() }
                    } ?: run { DialogHelper.getInstance().showLoadingAlert(act!!, null, false); findNavController().popBackStack() }
                } ?: run { DialogHelper.getInstance().showLoadingAlert(act!!, null, false); findNavController().popBackStack() }
            }

        }

        // LiveData redelivers its latest value to a newly active observer, so a result already
        // held by the view model is handled too.
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header shows the current selection each time the screen
        // comes back to the front.
        loadViews()
    }

    fun loadViews() {
        binding.apply {
            RestConstants.ubicacionSelected?.let { ubicacionModel ->
                pabellonTextView.text = ubicacionModel.nombre
                Glide.with(act!!)
                    .load(ubicacionModel.urlBoton)
                    .centerInside()
                    .into(ubicacionScannerImageView)
            } ?: findNavController().popBackStack()

            // 0 shows the exit prompt and 1 the entry prompt. Any other value leaves the text
            // unchanged, and a null value pops back.
            RestConstants.tipoAcceso?.let { access ->
                when (access) {
                    0 -> {
                        scannerTextView.text = getString(R.string.scan_salida)
                    }
                    1 -> {
                        scannerTextView.text = getString(R.string.scan_entrada)
                    }
                }
            } ?: findNavController().popBackStack()
        }
    }

    /**
     * Init [viewModel] observers
     */
    private fun initObservers() {
        viewModel.consultaAccesoReceived.observe(this, consultaAccesoObserver)
    }

    /**
     * Handles the changes on [ScanerFragment.consultaAccesoObserver]
     */
    private fun onConsultaAccesoChanged(resource: Resource<ConsultaAccesoResponse>) {
        // LOADING keeps the loader up. SUCCESS closes it and returns to the previous screen. ERROR
        // closes it and shows an alert whose OK sends the user to login.
        when (resource.status) {
            Resource.Status.LOADING -> {
                DialogHelper.getInstance().showLoadingAlert(act!!, null, true)
            }
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(act!!, null, false)
                findNavController().popBackStack()
            }
            Resource.Status.ERROR -> {
                // Without a stored activity, the error is dropped and no alert is shown.
                act?.let { activity ->
                    DialogHelper.getInstance().showLoadingAlert(activity, null, false)
                    DialogHelper.getInstance()
                        .showOKAlert(
                            activity = activity,
                            title = "Error",
                            text = resources.getString(R.string.error_login),
                            completion = {
                                (activity as MainActivity).onBackToLogin()
                            })
                } ?: return
            }
        }
    }
}
