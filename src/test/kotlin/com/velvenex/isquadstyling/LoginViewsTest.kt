/*
 * Tests the two login views of the styling module and the view model behind one of them, against
 * TestServer's stub. LoginIsquadView reads its styling and its sport and role flags from XML
 * attributes or from a long constructor. It fills both spinners from server calls, and it hands
 * the chosen client, role id, user and password to onClickEnviar. withBaseUrlClosed makes one of
 * those calls fail, to check the error hooks and the view model's ERROR resource. LoginView takes
 * texts, image and colours from attributes, trims its fields and runs three click hooks.
 */
package com.velvenex.isquadstyling

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.bumptech.glide.R as GlideR
import com.velvenex.isquadacceso.TestServer
import com.velvenex.isquadstyling.entities.Rol
import com.velvenex.isquadstyling.entities.ispot.ClienteRRHH
import com.velvenex.isquadstyling.entities.rest.Resource
import com.velvenex.isquadstyling.helpers.rest.RestConstants
import com.velvenex.isquadstyling.helpers.rest.RestRepository
import com.velvenex.isquadstyling.modules.login.LoginIsquadView
import com.velvenex.isquadstyling.modules.login.LoginIsquadViewModel
import com.velvenex.isquadstyling.modules.loginsimple.LoginView
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class LoginViewsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.server
        }
    }

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own fresh
     * activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun attrs(vararg values: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { values.forEach { addAttribute(it.first, it.second) } }.build()

    private fun loginIsquad(vararg values: Pair<Int, String>) =
        LoginIsquadView(activity, attrs(*values)).also { activity.setContentView(it) }

    private fun View.spinner(id: Int) = findViewById<Spinner>(id)

    private fun View.typeAndSend(user: String, password: String) {
        findViewById<EditText>(R.id.userEditText).setText(user)
        findViewById<EditText>(R.id.passwordEditText).setText(password)
        findViewById<View>(R.id.entrarCardView).performClick()
    }

    private fun <T> withBaseUrlClosed(iSpot: Boolean, block: () -> T): T {
        // Binding port 0 gets a free port and use() closes the socket again, so the URL points at
        // a port with no listener.
        val closed = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/ws/"
        // Both URLs are saved and restored in finally, and the repository is reset on both sides
        // of the block, so no later test keeps a client for the closed port.
        val (spot, squad) = RestConstants.iSpotBaseURL to RestConstants.iSquadBaseURL
        if (iSpot) RestConstants.iSpotBaseURL = closed else RestConstants.iSquadBaseURL = closed
        RestRepository.resetInstance()
        try {
            return block()
        } finally {
            RestConstants.iSpotBaseURL = spot
            RestConstants.iSquadBaseURL = squad
            RestRepository.resetInstance()
        }
    }

    /**
     * Reads the four styled values: hint, button text, card colour and the image's resource id.
     */
    private fun View.styling() = listOf(
        findViewById<EditText>(R.id.userEditText).hint.toString(),
        findViewById<TextView>(R.id.entrarTextView).text.toString(),
        findViewById<CardView>(R.id.entrarCardView).cardBackgroundColor.defaultColor,
        findViewById<View>(R.id.logoImageView).glideModel()
    )

    /**
     * Glide stores its request as a tag on the view. The resource id is parsed from that request's
     * toString text between "model=" and the next comma, so a change in that format breaks these
     * checks.
     */
    private fun View.glideModel() = getTag(GlideR.id.glide_custom_view_target_tag).toString()
        .substringAfter("model=").substringBefore(",").toInt()

    /**
     * The order is sport spinner, sport label, role spinner, role label.
     */
    private fun View.visibilities() =
        listOf(R.id.sportSpinner, R.id.sportTextView, R.id.roleSpinner, R.id.roleTextView).map { findViewById<View>(it).visibility }

    @Test
    fun loginIsquadViewFillsBothSpinnersAndSendsTheChoice() {
        val view = loginIsquad(
            R.attr.isSport to "true", R.attr.isRole to "true",
            R.attr.userPlaceholder to "Correo", R.attr.buttonText to "Acceder",
            R.attr.colorCardView to "#FF0000", R.attr.logoImage to "@drawable/ic_logout"
        )
        val sent = mutableListOf<List<Any?>>()
        // The callback receives client, role, user and password in that order, and each call is
        // recorded as one list.
        view.onClickEnviar { cliente, rol, user, password -> sent += listOf(cliente, rol, user, password) }
        assertEquals(listOf("Correo", "Acceder", Color.RED, R.drawable.ic_logout), view.styling())

        val sports = view.spinner(R.id.sportSpinner)
        val roles = view.spinner(R.id.roleSpinner)
        // Both lists come from server calls answered off the main thread. The test waits until
        // each spinner has its two entries before it reads or selects them.
        TestServer.waitFor { sports.adapter.count == 2 && roles.adapter?.count == 2 }
        assertEquals(listOf("Club Atlético Demo", "Deportivo Prueba"), (0..1).map { (sports.adapter.getItem(it) as ClienteRRHH).nombre })
        assertEquals(listOf("Árbitro", "Delegado"), (0..1).map { (roles.adapter.getItem(it) as Rol).nombre })

        sports.setSelection(1)
        roles.setSelection(1)
        view.typeAndSend("ana", "secreta")
        assertEquals("Deportivo Prueba", (sent.single()[0] as ClienteRRHH).nombre)
        // The role is sent as the id "2" of the second role, not as its name. single() also shows
        // that one click gave one callback.
        assertEquals(listOf("2", "ana", "secreta"), sent.single().drop(1))
    }

    @Test
    fun withoutAttributesBothSpinnersShowAndTheDefaultsStyleIt() {
        val view = loginIsquad()
        // With no attributes the view falls back to its built-in defaults, and both spinners with
        // their labels are shown.
        assertEquals(listOf("Usuario", "Entrar", Color.parseColor("#1A237E"), R.drawable.velvenex_logo_white), view.styling())
        assertEquals(List(4) { View.VISIBLE }, view.visibilities())
        TestServer.waitFor { view.spinner(R.id.sportSpinner).adapter.count == 2 && view.spinner(R.id.roleSpinner).adapter?.count == 2 }
    }

    @Test
    fun theLongConstructorStylesTheViewWithItsOwnValues() {
        // The two false flags hide both spinners, and the styling comes from the arguments rather
        // than from attributes.
        val view = LoginIsquadView(activity, attrs(), false, false, "Correo", "Acceder", "#FF0000", R.drawable.ic_logout)
        activity.setContentView(view)
        assertEquals(listOf("Correo", "Acceder", Color.RED, R.drawable.ic_logout), view.styling())
        assertEquals(List(4) { View.GONE }, view.visibilities())
    }

    @Test
    fun withoutSportAndRoleTheSpinnersHideAndOnlyUserAndPasswordAreSent() {
        val view = loginIsquad(R.attr.isSport to "false", R.attr.isRole to "false")
        assertEquals(List(4) { View.GONE }, view.visibilities())
        val sent = mutableListOf<List<Any?>>()
        view.onClickEnviar { cliente, rol, user, password -> sent += listOf(cliente, rol, user, password) }
        view.typeAndSend("luis", "1234")
        // With both spinners hidden, client and role arrive as null.
        assertEquals(listOf(listOf(null, null, "luis", "1234")), sent)
    }

    /**
     * iSpot true closes the URL behind the sport list, and false closes the one behind the role
     * list. In the role case the sport list still loads, so the wait also needs its two entries.
     * The view is returned after the URLs are restored.
     */
    private fun failedFetch(iSpot: Boolean, isRole: String) = withBaseUrlClosed(iSpot) {
        val view = loginIsquad(R.attr.isSport to "true", R.attr.isRole to isRole)
        val calls = mutableListOf<String>()
        view.onErrorSportSpinner { calls += "sport" }
        view.onErrorRolSpinner { calls += "rol" }
        view.onClickEnviar { _, _, _, _ -> calls += "enviar" }
        TestServer.waitFor { calls.isNotEmpty() && (iSpot || view.spinner(R.id.sportSpinner).adapter.count == 2) }
        view.typeAndSend("ana", "secreta")
        calls to view
    }

    @Test
    fun failedFetchesCallTheirErrorHookAndTheButtonSkipsTheCallback() {
        // The role fetch failed, so only its hook ran, and the button click did not reach
        // onClickEnviar.
        val (roleCalls, _) = failedFetch(iSpot = false, isRole = "true")
        assertEquals(listOf("rol"), roleCalls)
        val (sportCalls, view) = failedFetch(iSpot = true, isRole = "false")
        assertEquals(listOf("sport"), sportCalls)
        // A failed sport fetch leaves the sport spinner with no entries.
        assertEquals(0, view.spinner(R.id.sportSpinner).adapter.count)
    }

    @Test
    fun viewModelPublishesTheClientsOrTheError() {
        val model = LoginIsquadViewModel()
        model.callClientesRRHH()
        TestServer.waitFor { model.clientesReceived.value != null }
        val ok = model.clientesReceived.value!!
        assertEquals(Resource.Status.SUCCESS, ok.status)
        assertEquals(listOf("Club Atlético Demo", "Deportivo Prueba"), ok.data!!.map { it.nombre })

        withBaseUrlClosed(iSpot = true) {
            model.callClientesRRHH()
            // Identity with the earlier resource tells when a new value has been posted, since a
            // second SUCCESS would also be non-null.
            TestServer.waitFor { model.clientesReceived.value !== ok }
        }
        val failed = model.clientesReceived.value!!
        assertEquals(Resource.Status.ERROR, failed.status)
        assertNull(failed.data)
        // The error message carries the closed URL's host, which shows that the failure came from
        // that connection.
        assertTrue(failed.exception!!.message().contains("127.0.0.1"))
    }

    private fun loginView(vararg values: Pair<Int, String>) =
        LoginView(activity, attrs(*values)).also { activity.setContentView(it) }

    @Test
    fun loginViewTakesItsTextsImageAndColoursFromXml() {
        val view = loginView(
            R.attr.textTitle to "Hola", R.attr.textUser to "Usuario", R.attr.textPassword to "Clave",
            R.attr.textButtonAcceder to "Acceder", R.attr.textRemember to "Recordar",
            R.attr.textRegister to "¿Sin cuenta?", R.attr.textRegisterTitle to "Regístrate",
            R.attr.imagePrincipal to "@drawable/ic_logout",
            R.attr.colorCardPrincipal to "#00FF00", R.attr.colorCardRegister to "#0000FF"
        )
        with(view.binding) {
            assertEquals(
                listOf("Hola", "Usuario", "Clave", "Acceder", "Recordar", "¿Sin cuenta?", "Regístrate"),
                listOf(titleTextView, userTextView, passwordTextView, buttonTexView, rememberTextView, registerTexView, registerTitleTextView)
                    .map { it.text.toString() }
            )
            assertEquals(listOf(Color.GREEN, Color.BLUE), listOf(loginCardView, registroCardView).map { it.cardBackgroundColor.defaultColor })
            assertEquals(R.drawable.ic_logout, titleImageView.glideModel())
            // isShown is true only when a view and all its ancestors are visible, so this checks
            // that the views are really on screen.
            assertTrue(listOf(titleImageView, rememberTextView, registroCardView).all { it.isShown })
        }
    }

    @Test
    fun loginViewHidesWhatItsFlagsTurnOffAndTheImageWhenNoneIsGiven() {
        // Both flags off hide the register card and the remember text. Giving no image attribute
        // hides the title image, while the login card stays.
        val view = loginView(R.attr.showRegistro to "false", R.attr.showSaveSession to "false")
        with(view.binding) {
            assertEquals(listOf(false, false, false, true),
                listOf(registroCardView, rememberTextView, titleImageView, loginCardView).map { it.isShown })
        }
    }

    @Test
    fun loginViewTrimsItsValuesAndFiresItsThreeClickHooks() {
        val view = loginView()
        // Both setters accept padded text, and the getters return it trimmed.
        view.setUserValue("  ana  ")
        view.setPasswordValue(" clave ")
        assertEquals("ana", view.getUserValue())
        assertEquals("clave", view.getPasswordValue())

        val clicks = mutableListOf<String>()
        view.setOnClickButtonAcceder { clicks += "acceder" }
        view.setOnClickRegisterTextView { clicks += "registro" }
        view.setOnClickRememberPassword { clicks += "recordar" }
        view.binding.rememberTextView.performClick()
        view.binding.buttonTexView.performClick()
        view.binding.registerTitleTextView.performClick()
        // The hooks fire in the order of the clicks, and each click runs only its own hook.
        assertEquals(listOf("recordar", "acceder", "registro"), clicks)
    }
}
