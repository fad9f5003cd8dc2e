/*
 * A login form view that inflates its layout and takes its options from XML attributes or
 * constructor arguments. It shows the sport spinner and the role spinner only when those options
 * are on. Construction styles the layout and starts the REST fetches that fill the spinners, and a
 * failed fetch runs an optional error callback instead. Tapping the enter card reads the current
 * spinner selections and text fields and passes them to the submit callback. The callbacks are
 * read only when a tap or a response arrives, so they can be set after construction.
 */
package com.velvenex.isquadstyling.modules.login

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.velvenex.isquadstyling.R
import com.velvenex.isquadstyling.databinding.ViewLoginIsquadBinding
import com.velvenex.isquadstyling.entities.Rol
import com.velvenex.isquadstyling.entities.ispot.ClienteRRHH
import com.velvenex.isquadstyling.helpers.rest.RestApiCallback
import com.velvenex.isquadstyling.helpers.rest.RestRepository
import com.velvenex.isquadstyling.modules.login.spinner.RoleSpinnerAdapter
import com.velvenex.isquadstyling.modules.login.spinner.SportSpinnerAdapter

@SuppressLint("NotifyDataSetChanged")
class LoginIsquadView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ViewLoginIsquadBinding
    /**
     * Latest sports list from the server. It stays empty until buscarDeportes succeeds.
     */
    private var clientesRRHH = listOf<ClienteRRHH>()
    private var roles = listOf<Rol>()
    private var sportSpinnerAdapter: SportSpinnerAdapter? = null
    private var roleSpinnerAdapter: RoleSpinnerAdapter? = null
    /**
     * Both flags start as true and are overwritten first by the XML attributes, then possibly by
     * the long constructor.
     */
    private var isSport = true
    private var isRole = true
    private var userPlaceholder = ""
    private var buttonText = ""
    private var colorCardView = ""
    private var logoImage: Int? = null
    private var completionEnviar: ((
        clienteRRHH: ClienteRRHH?,
        role: String?,
        user: String,
        password: String
    ) -> Unit)? = null
    private var showSportErrorDialog: (() -> Unit)? = null
    private var showRolErrorDialog: (() -> Unit)? = null

    /**
     * Runs before any secondary constructor body, so initView, initListeners and both fetches use
     * the XML or default values; the long constructor then applies its own values with initView.
     */
    init {
        binding = ViewLoginIsquadBinding.inflate(LayoutInflater.from(context), this, true)
        isSport = true
        isRole = true

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.LoginIsquadView, 0, 0)

        try {
            isSport = a.getBoolean(R.styleable.LoginIsquadView_isSport, isSport)
            isRole = a.getBoolean(R.styleable.LoginIsquadView_isRole, isRole)
            userPlaceholder = a.getString(R.styleable.LoginIsquadView_userPlaceholder) ?: context.getString(R.string.user_placeholder)
            buttonText = a.getString(R.styleable.LoginIsquadView_buttonText) ?: context.getString(R.string.entrar)
            colorCardView = a.getString(R.styleable.LoginIsquadView_colorCardView) ?: context.getString(R.string.entrar_button_bg)
            // Falls back to the bundled white logo when the attribute is absent.
            logoImage = a.getResourceId(R.styleable.LoginIsquadView_logoImage, R.drawable.velvenex_logo_white)
            initView()
            initListeners()
            if (isSport) {
                buscarDeportes()
            }
            if (isRole) {
                buscarRoles()
            }
        } finally {
            a.recycle()
        }
    }

    /**
     * Values set here arrive after init has already styled the view and started the fetches, so
     * initView styles the layout again with them; the fetches are not started again.
     */
    constructor(context: Context, attrs: AttributeSet, isSport: Boolean, isRole: Boolean = false, userPlaceholder: String, buttonText: String, colorCardView: String, @DrawableRes logoImage: Int?, completionEnviar: ((
        clienteRRHH: ClienteRRHH?,
        role:String?,
        user: String,
        password: String
    ) -> Unit)? = null, showSportErrorDialog: (() -> Unit)? = null, showRolErrorDialog: (() -> Unit)? = null) : this(context, attrs) {
        this.isSport = isSport
        this.isRole = isRole
        this.userPlaceholder = userPlaceholder
        this.buttonText = buttonText
        this.colorCardView = colorCardView
        this.logoImage = logoImage
        this.completionEnviar = completionEnviar
        this.showSportErrorDialog = showSportErrorDialog
        this.showRolErrorDialog = showRolErrorDialog
        initView()
    }

    private fun initView() = with(binding) {
        userEditText.hint = userPlaceholder
        entrarTextView.text = buttonText
        // colorCardView must be a string Color.parseColor accepts, such as "#FF0000"; otherwise
        // this throws IllegalArgumentException.
        entrarCardView.setCardBackgroundColor(Color.parseColor(colorCardView))
        if (isRole) {
            roleSpinner.visibility = View.VISIBLE
            roleTextView.visibility = View.VISIBLE
        } else {
            roleSpinner.visibility = View.GONE
            roleTextView.visibility = View.GONE
        }
        if (isSport) {
            sportSpinner.visibility = View.VISIBLE
            sportTextView.visibility = View.VISIBLE
        } else {
            sportSpinner.visibility = View.GONE
            sportTextView.visibility = View.GONE
        }
        Glide.with(context).load(logoImage).into(logoImageView)
    }

    /**
     * Fills both text fields directly; the values are picked up on the next tap of the enter card.
     */
    fun setUserDebug(user: String, pass: String) = with(binding) {
        userEditText.setText(user)
        passwordEditText.setText(pass)
    }

    fun buscarDeportes() {
        RestRepository.getInstance().clientesRRHH(object:
            RestApiCallback<List<ClienteRRHH>> {
            override fun onSuccess(response: List<ClienteRRHH>) {
                clientesRRHH = response
                // Reuses the adapter that initListeners created during init, so a repeated fetch
                // only swaps its list.
                if (sportSpinnerAdapter != null) {
                    sportSpinnerAdapter?.setList(clientesRRHH)
                } else {
                    sportSpinnerAdapter = SportSpinnerAdapter(clientesRRHH)
                }
                binding.sportSpinner.adapter = sportSpinnerAdapter
            }

            // The throwable is dropped and only the optional callback runs, so the spinner keeps
            // its previous list.
            override fun onFailure(throwable: Throwable?) {
                showSportErrorDialog?.let { it() }
            }
        })
    }

    fun buscarRoles() {
        RestRepository.getInstance().rolesFairPlay(object:
            RestApiCallback<List<Rol>> {
            override fun onSuccess(response: List<Rol>) {
                roles = response
                // No role adapter exists before the first success. Until then roleSpinner has no
                // adapter, its selectedItem is null, and submission is blocked while isRole is
                // true.
                if (roleSpinnerAdapter != null) {
                    roleSpinnerAdapter?.setList(roles)
                } else {
                    roleSpinnerAdapter = RoleSpinnerAdapter(roles)
                }
                binding.roleSpinner.adapter = roleSpinnerAdapter
            }

            override fun onFailure(throwable: Throwable?) {
                showRolErrorDialog?.let { it() }
            }
        })
    }

    fun initListeners() = with(binding) {
        entrarCardView.setOnClickListener {
            // With no submit callback set, taps do nothing.
            completionEnviar?.let {
                // selectedItem is null while the spinner has no items, and the checks below treat
                // that as an error.
                val cliente = if (isSport) sportSpinner.selectedItem as ClienteRRHH? else null
                val rol =
                    if (isRole) (binding.roleSpinner.selectedItem as Rol?)?.id else null

                // Empty user or password text is not checked and reaches the callback as empty
                // strings.
                val user = userEditText.text.toString()
                val password = passwordEditText.text.toString()

                // Example: isSport is true, isRole is false and the sports list is empty. cliente
                // is null, so error becomes true and the callback is skipped without any message.
                var error = false
                if (isSport && cliente == null) {
                    error = true
                }
                if (isRole && rol == null) {
                    error = true
                }

                if (!error) {
                    it(cliente, rol, user, password)
                }
            }
        }
        // This runs during init, before any fetch returns, so the sport spinner starts with an
        // adapter over the empty list, which buscarDeportes later refills.
        if (sportSpinnerAdapter != null) {
            sportSpinnerAdapter?.setList(clientesRRHH)
        } else {
            sportSpinnerAdapter = SportSpinnerAdapter(clientesRRHH)
        }
        sportSpinner.adapter = sportSpinnerAdapter
    }

    /**
     * Replaces any submit callback, including one from the long constructor; passing null turns
     * taps into no-ops.
     */
    fun onClickEnviar(completionEnviar: ((
        clienteRRHH: ClienteRRHH?,
        role: String?,
        user: String,
        password: String
    ) -> Unit)? = null) {
        this.completionEnviar = completionEnviar
    }

    /**
     * Replaces the sport failure callback, which is read only when a fetch failure arrives.
     */
    fun onErrorSportSpinner(showSportErrorDialog: (() -> Unit)? = null) {
        this.showSportErrorDialog = showSportErrorDialog
    }

    /**
     * Replaces the role failure callback, which is read only when a fetch failure arrives.
     */
    fun onErrorRolSpinner(showRolErrorDialog: (() -> Unit)? = null) {
        this.showRolErrorDialog = showRolErrorDialog
    }
}
