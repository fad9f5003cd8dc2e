package com.velvenex.isquadacceso.module

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.velvenex.isquadacceso.R
import com.velvenex.isquadacceso.databinding.ActivitySplashBinding
import com.velvenex.isquadacceso.module.login.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpViews()
    }

    fun setUpViews() {
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            binding.txtVersionApp.text =
                String.format(getString(R.string.app_name_with_version), packageInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            binding.txtVersionApp.text = "Version de la app"
        }
        val animation = AnimationUtils.loadAnimation(this, R.anim.bounce_anim)
        binding.imgSplash.startAnimation(animation)
        // GlobalScope is not tied to this activity, so the jump to login still fires after 3
        // seconds even if the splash was closed.
        GlobalScope.launch(Dispatchers.Main) {
            delay(3000)
            toLogin()
        }
    }

    private fun toLogin() {
        // The splash is not finished, so back from login returns to it.
        startActivity(Intent(this, LoginActivity::class.java))
    }
}
