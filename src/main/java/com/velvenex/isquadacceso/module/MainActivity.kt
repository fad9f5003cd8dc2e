/*
 * Hosts a screen flow in a navigation container, with toolbar controls for jumping to the location
 * screen and for logging out. Each onCreate asks for the camera permission through Dexter, and the
 * denial path can call checkPermission again. Logout goes through a yes/no dialog to
 * onBackToLogin, which clears the stored login state and opens LoginActivity with a shared-element
 * transition on the toolbar image. The navController field is set in onCreate and read by
 * onBackPressed.
 */
package com.velvenex.isquadacceso.module

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.velvenex.isquadacceso.R
import com.velvenex.isquadacceso.databinding.ActivityMainBinding
import com.velvenex.isquadacceso.helpers.getPrefs
import com.velvenex.isquadacceso.module.login.LoginActivity
import com.velvenex.tooolsdialog.DialogHelper

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Kept so onBackPressed can read the current destination without looking up the container
        // again.
        navController = findNavController(R.id.fragmentContainerView)
        binding.imgToolbar.setOnClickListener {
            findNavController(R.id.fragmentContainerView).navigate(R.id.ubicacionFragment)
        }
        binding.iconLogOut.setOnClickListener {
            // Only the "yes" button logs out; the "no" callback is empty, so the dialog just
            // closes.
            DialogHelper.getInstance().showTwoButtonsAlert(
                this,
                resources.getString(R.string.title_aler_session_off),
                resources.getString(R.string.desc_aler_session_off),
                R.drawable.ic_logout,
                resources.getString(R.string.yes),
                { onBackToLogin() },
                resources.getString(R.string.no)
            ) { }
        }
        // Runs on every creation, including after rotation, so an already granted permission
        // reaches onPermissionGranted at once.
        checkPermission()
    }

    override fun onBackPressed() {
        // On the location screen, back sends the whole task to the background instead of popping
        // or finishing, so the activity stays alive; on any other destination the default back
        // handling applies.
        if (navController.currentDestination?.id == R.id.ubicacionFragment) {
            moveTaskToBack(true)
        } else {
            super.onBackPressed()
        }
    }

    private fun checkPermission() {
        Dexter.withContext(this)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                // Nothing to do once granted; the camera is used elsewhere.
                override fun onPermissionGranted(response: PermissionGrantedResponse) {}

                // A denial re-prompts from the dialog's OK button, so the camera request repeats
                // until the user grants it; a permanent denial is explained once, not asked again.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    DialogHelper.getInstance().showOKAlert(
                        this@MainActivity,
                        resources.getString(R.string.camara_title),
                        resources.getString(R.string.camara_description)
                    ) { if (!response.isPermanentlyDenied) checkPermission() }
                }

                // Continuing the request lets the system dialog appear without a custom rationale
                // first.
                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?

                ) = token?.continuePermissionRequest() ?: Unit // No es necesario el return aquí
            }).check()
    }

    fun onBackToLogin() {
        // Turning off autoLogin and removing usuario stops the app from signing the user in again
        // on the next launch.
        val editor = getPrefs(this).edit()
        editor.putBoolean("autoLogin", false)
        editor.putString("usuario", null)
        editor.apply()
        // The toolbar image is paired with the transition name that LoginActivity's view must also
        // carry for the animation to match.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            Pair.create(binding.imgToolbar, resources.getString(R.string.trans_img_misquad))
        )
        val intent = Intent(this, LoginActivity::class.java)
        // This activity is finished, so the logged-out screen does not stay under LoginActivity.
        startActivity(intent, options.toBundle())
        finish()
    }
}
