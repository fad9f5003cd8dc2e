/*
 * Login screen that either restores a saved session or accepts typed credentials. Both paths go
 * through LoginViewModel, and its LiveData results come back to the two observers, which toggle
 * the shared loading dialog and open MainActivity. Auto-login needs the autoLogin flag and a
 * stored usuario JSON. It restores the service URL and the user into RestConstants, then asks only
 * for the initial data. A manual login that succeeds asks whether to remember the session;
 * answering yes saves autoLogin and the user as JSON for the next start.
 */
package com.velvenex.isquadacceso.module.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.velvenex.isquadacceso.Application
import com.velvenex.isquadacceso.R
import com.velvenex.isquadacceso.databinding.ActivityLoginBinding
import com.velvenex.isquadstyling.entities.rest.Resource
import com.velvenex.isquadacceso.entities.isquad.DatosInicialesResponse
import com.velvenex.isquadacceso.entities.isquad.LoginResponse
import com.velvenex.isquadacceso.helpers.getPrefs
import com.velvenex.isquadacceso.helpers.rest.RestConstants
import com.velvenex.isquadacceso.module.MainActivity
import com.velvenex.tooolsdialog.DialogHelper
import java.util.UUID

const val TAG = "LoginActivity"

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    private val viewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpViews()
    }

    /**
     * Auto-login starts its request before the observers are registered. Because LiveData delivers
     * its latest value to an observer once that observer becomes active, the result still reaches
     * datosInicialesObserver.
     */
    fun setUpViews() {
        checkAutoLogin()
        initObservers()
        initListeners()
    }

    /**
     * Sends the whole task to the background instead of closing this screen.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    private fun checkAutoLogin() {
        getPrefs(this).let { sharedPref ->
            if (sharedPref.getBoolean("autoLogin", false) && sharedPref.getString("usuario",null) != null) {
                // Falls back to the current base URL when no service URL was saved.
                RestConstants.miSquadBaseUrl = sharedPref.getString("urlServicio",RestConstants.miSquadBaseUrl)!!
                // If the JSON fails to parse or holds no token, nothing happens and the form stays
                // usable.
                Gson().fromJson(sharedPref.getString("usuario",null), LoginResponse::class.java)?.let{loginResponse->
                    loginResponse.loginData?.token?.let{ token ->
                        DialogHelper.getInstance().showLoadingAlert(this,null,true)
                        RestConstants.usuario = loginResponse
                        viewModel.callDatosIniciales(token)
                    }
                }
            }
        }
    }

    private fun initObservers() {
        viewModel.loginReceived.observe(this,loginObserver)
        viewModel.datosInicialesReceived.observe(this,datosInicialesObserver)
    }
    private fun initListeners(){
        // The first two callback arguments are ignored. Blank user or password is rejected with a
        // dialog before any network call.
        binding.loginView.onClickEnviar {_, _, usuario, password->
            val uuid = getUUID()
            if(usuario.isNotBlank() && password.isNotBlank()){
                viewModel.callLogin(usuario,password,uuid)
            } else {
                DialogHelper.getInstance().showOKAlert(this, R.string.error,R.string.usuario_password)
            }
        }
    }
    /**
     * Returns a per-install id. The first call generates a random UUID and stores it under
     * uniqueID, and later calls return that stored value.
     */
    private fun getUUID() : String{
        val sharedPref = getPrefs(Application.instance)
        var uniqueID = sharedPref.getString("uniqueID", null)
        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString()
            val editor = getPrefs(this).edit()
            editor.putString("uniqueID", uniqueID).apply()
            editor.apply()
        }
        return uniqueID
    }

    /**
     * ERROR hides the loader and shows error_login. SUCCESS stores the user and offers to remember
     * the session. Choosing yes writes autoLogin=true and the user JSON, then hides the loader
     * before opening MainActivity. Choosing no goes straight to MainActivity. LOADING shows the
     * loader.
     */
    private val loginObserver = Observer<Resource<LoginResponse>> { resource ->
        when (resource.status) {
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(this,null,false)
                DialogHelper.getInstance().showOKAlert(this,"Error",resources.getString(R.string.error_login))
            }
            Resource.Status.SUCCESS -> {
                RestConstants.usuario = resource.data
                DialogHelper.getInstance().showTwoButtonsAlert(this,resources.getString(R.string.title_aler_session),resources.getString(R.string.desc_aler_session),
                    android.R.drawable.ic_dialog_alert,
                    resources.getString(R.string.yes),{
                        val editor = getPrefs(this).edit()
                        editor.putBoolean("autoLogin",true)
                        editor.putString("usuario", Gson().toJson(resource.data))
                        editor.apply()
                        DialogHelper.getInstance().showLoadingAlert(this,null,false)
                        goToMain()
                    },
                    resources.getString(R.string.no),{
                        goToMain()
                    })
            }
            Resource.Status.LOADING -> {
                DialogHelper.getInstance().showLoadingAlert(this,null,true)
            }
            else -> {}
        }
    }
    /**
     * On the auto-login path, success only hides the loader and opens MainActivity, because the
     * user was already restored. Errors show the same error_login message as a manual login.
     */
    private val datosInicialesObserver = Observer<Resource<DatosInicialesResponse>> {
        when(it.status){
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(this,null,false)
                DialogHelper.getInstance().showOKAlert(this,"Error",resources.getString(R.string.error_login))
            }
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(this,null,false)
                goToMain()
            }
            Resource.Status.LOADING -> {
                DialogHelper.getInstance().showLoadingAlert(this,null,true)
            }
            else -> {}
        }
    }
    /**
     * Starts MainActivity on top of this activity without finishing it.
     */
    internal fun goToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }

}
