package com.velvenex.isquadacceso.module

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.velvenex.isquadacceso.R
import com.velvenex.isquadacceso.databinding.ActivitySplashBinding
import com.velvenex.isquadacceso.module.login.LoginActivity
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
        // Tied to this activity, so the jump to login is cancelled if the splash is closed or
        // recreated before the 3 seconds pass.
        lifecycleScope.launch {
            delay(3000)
            toLogin()
        }
    }

    private fun toLogin() {
        // The splash is finished, so back from login never returns to it.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
}
