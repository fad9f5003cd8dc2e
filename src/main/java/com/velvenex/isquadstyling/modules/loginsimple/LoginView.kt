/*
 * A login form built as a ConstraintLayout that inflates LoginViewSimpleBinding into itself and
 * sets it up once from the LoginView styleable attributes. The init block applies texts, the
 * header image, the card colours and whether the remember-password and registration parts are
 * shown. The host screen then fills or reads the user and password fields and attaches click
 * listeners through the public methods. The only constructor needs an AttributeSet, so the view is
 * created from a layout.
 */
package com.velvenex.isquadstyling.modules.loginsimple

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.velvenex.isquadstyling.R
import com.velvenex.isquadstyling.databinding.LoginViewSimpleBinding

class LoginView(context: Context,attrs: AttributeSet) :ConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view. It is
     * declared before init because Kotlin runs property initializers and init blocks in order, and
     * init reads binding.
     */
    var binding: LoginViewSimpleBinding = LoginViewSimpleBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both flags default to true when the attribute is absent, so both sections stay visible
     * unless the layout sets them to false.
     */
    private val isShowRegistro :Boolean
    private val isShowSaveSession :Boolean

    init {
        // The TypedArray must be recycled; the finally block does that even when a colour string
        // fails to parse.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.LoginView, 0, 0)
        try {
            with(binding){
                isShowRegistro = attributes.getBoolean(R.styleable.LoginView_showRegistro,true)
                isShowSaveSession = attributes.getBoolean(R.styleable.LoginView_showSaveSession,true)

                // getString returns null for an attribute that is not set, which leaves that text
                // empty.
                registerTexView.text = attributes.getString(R.styleable.LoginView_textRegister)
                registerTitleTextView.text = attributes.getString(R.styleable.LoginView_textRegisterTitle)
                userTextView.text = attributes.getString(R.styleable.LoginView_textUser)
                passwordTextView.text = attributes.getString(R.styleable.LoginView_textPassword)
                titleTextView.text = attributes.getString(R.styleable.LoginView_textTitle)
                buttonTexView.text = attributes.getString(R.styleable.LoginView_textButtonAcceder)
                rememberTextView.text = attributes.getString(R.styleable.LoginView_textRemember)

                // A result of 0 means no image attribute was given, so the header image is hidden
                // instead of being loaded by Glide.
                val image = attributes.getResourceId(R.styleable.LoginView_imagePrincipal, 0)

                if (image != 0)
                    Glide.with(context)
                        .load(image)
                        .into(titleImageView)
                else
                    titleImageView.isVisible =  false

                // Colours come as strings read by Color.parseColor, such as "#FF0000"; an
                // unparseable string throws IllegalArgumentException from the constructor.
                val colorCardPrincipal = attributes.getString(R.styleable.LoginView_colorCardPrincipal)
                if(colorCardPrincipal != null)
                    loginCardView.setCardBackgroundColor(Color.parseColor(colorCardPrincipal))

                val colorCardRegister = attributes.getString(R.styleable.LoginView_colorCardRegister)
                if(colorCardRegister != null)
                    registroCardView.setCardBackgroundColor(Color.parseColor(colorCardRegister))

                if(!isShowSaveSession)
                    rememberTextView.isVisible = false

                if(!isShowRegistro)
                    registroCardView.isVisible = false
            }
        } finally {
            attributes.recycle()
        }
    }

    fun setUserValue(user: String){
        binding.usuarioEditText.setText(user)
    }

    fun setPasswordValue(password: String){
        binding.passwordEditText.setText(password)
    }

    /**
     * Both getters trim, so "  ana " is returned as "ana", while the setters store text unchanged.
     */
    fun getUserValue() : String = binding.usuarioEditText.text.toString().trim()

    fun getPasswordValue() : String = binding.passwordEditText.text.toString().trim()

    /**
     * The Acceder button is a TextView in the binding; a new listener replaces the previous one.
     */
    fun setOnClickButtonAcceder(listener: View.OnClickListener){
        binding.buttonTexView.setOnClickListener(listener)
    }

    fun setOnClickRegisterTextView(listener: View.OnClickListener){
        binding.registerTitleTextView.setOnClickListener(listener)
    }

    fun setOnClickRememberPassword(listener: View.OnClickListener){
        binding.rememberTextView.setOnClickListener(listener)
    }

}
