/*
 * Checks the login and right-menu spinner adapters through the plain SpinnerAdapter interface.
 * texts asks each adapter for every position four ways, as row and as drop-down, each with and
 * without a reused view, and assertShows requires all four lists to equal the expected names. The
 * tests feed lists parsed with Gson or built by hand, then check the shown text, the placeholder
 * rows, item ids before and after clearing, and that a Spinner's count follows each list change.
 */
package com.velvenex.isquadstyling

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.velvenex.isquadacceso.TestServer
import com.velvenex.isquadstyling.entities.Categoria
import com.velvenex.isquadstyling.entities.Competicion
import com.velvenex.isquadstyling.entities.Rol
import com.velvenex.isquadstyling.entities.Torneo
import com.velvenex.isquadstyling.entities.initialdata.Competition
import com.velvenex.isquadstyling.entities.initialdata.Group
import com.velvenex.isquadstyling.entities.initialdata.Phase
import com.velvenex.isquadstyling.entities.initialdata.Season
import com.velvenex.isquadstyling.entities.ispot.ClienteRRHH
import com.velvenex.isquadstyling.modules.login.spinner.RoleSpinnerAdapter
import com.velvenex.isquadstyling.modules.login.spinner.SportSpinnerAdapter
import com.velvenex.isquadstyling.modules.rightmenu.spinners.SpinnerCategoriaAdapter
import com.velvenex.isquadstyling.modules.rightmenu.spinners.SpinnerCompeticionAdapter
import com.velvenex.isquadstyling.modules.rightmenu.spinners.SpinnerTorneoAdapter
import com.velvenex.isquadstyling.modules.rightmenu.spinners_old.SpinerCategoriaAdapter
import com.velvenex.isquadstyling.modules.rightmenu.spinners_old.SpinerFaseAdapter
import com.velvenex.isquadstyling.modules.rightmenu.spinners_old.SpinerTemporadaAdapter
import com.velvenex.isquadstyling.modules.rightmenu.spinners_old.SpinerTorneoAdapter
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpinnerAdaptersTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Only reads TestServer.server, so its initialisation runs once before the tests.
            TestServer.server
        }
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Adapters build their rows against this parent, which is set as the activity's content.
     */
    private val parent = FrameLayout(activity).also { activity.setContentView(it) }

    /**
     * Descends through first children until it reaches a TextView, so a label nested in a layout
     * still yields its text; a row with no TextView on that path fails with a cast error.
     */
    private fun View.text(): String = if (this is TextView) text.toString() else (this as ViewGroup).getChildAt(0).text()

    private fun texts(adapter: SpinnerAdapter): List<List<String>> {
        val positions = 0 until adapter.count
        // One view from position 0 is passed back as convertView for every position, so an adapter
        // that reuses it without rebinding shows the wrong name.
        val recycled = adapter.getView(0, null, parent)
        return listOf(
            positions.map { adapter.getView(it, null, parent).text() },
            positions.map { adapter.getDropDownView(it, null, parent).text() },
            positions.map { adapter.getView(it, recycled, parent).text() },
            positions.map { adapter.getDropDownView(it, recycled, parent).text() }
        )
    }

    /**
     * All four lists must match, so rows and drop-downs agree and reusing a view changes nothing.
     */
    private fun assertShows(expected: List<String>, adapter: SpinnerAdapter) =
        texts(adapter).forEach { assertEquals(expected, it) }

    @Test
    fun loginAndSpinnersAdaptersShowTheNamesInRowsAndDropDowns() {
        val gson = Gson()
        val roles = gson.fromJson("""[{"id":1,"nombre":"Árbitro"},{"id":2,"nombre":"Delegado"}]""", Array<Rol>::class.java).toList()
        assertShows(listOf("Árbitro", "Delegado"), RoleSpinnerAdapter(roles))
        val clients = gson.fromJson("""[{"nombre":"Club Demo"},{"nombre":"Deportivo"}]""", Array<ClienteRRHH>::class.java).toList()
        // Created with null and filled afterwards through setList.
        val sports = SportSpinnerAdapter(null)
        sports.setList(clients)
        assertShows(listOf("Club Demo", "Deportivo"), sports)

        val categorias = gson.fromJson("""[{"id":3,"nombre":"infantil"},{"id":4,"nombre":"cadete"}]""", Array<Categoria>::class.java)
        val categoria = SpinnerCategoriaAdapter().apply { setList(arrayListOf(*categorias)) }
        // Only the first letter is raised: "infantil" is shown as "Infantil".
        assertShows(listOf("Infantil", "Cadete"), categoria)

        val competiciones = gson.fromJson("""[{"id":7,"fase_grupo":"liga - grupo a"}]""", Array<Competicion>::class.java).toList()
        val competicion = SpinnerCompeticionAdapter().apply { setList(competiciones, 2) }
        // Again only the first letter rises, so "liga - grupo a" becomes "Liga - grupo a" and the
        // later words stay lower case.
        assertShows(listOf("Liga - grupo a"), competicion)
        competicion.clearList()
        // After clearList this adapter is not empty but shows a single placeholder row.
        assertShows(listOf("Seleccione un torneo"), competicion)
        // The placeholder row reports id -1.
        assertEquals(-1L, competicion.getItemId(0))

        val torneo = SpinnerTorneoAdapter().apply {
            setList(listOf(Torneo().apply { nombre_competicion = "copa de invierno"; id_competicion = 9 }))
        }
        assertShows(listOf("Copa de invierno"), torneo)
        torneo.clearList()
        // Unlike the adapter above, this one keeps no placeholder after clearList.
        assertEquals(0, torneo.count)
    }

    @Test
    fun oldAdaptersPutTheirPlaceholderFirstAndReplaceTheList() {
        val categoria = SpinerCategoriaAdapter()
        val competition = { id: String, name: String -> Competition(id, name, null, null, null, null, null, null, arrayListOf()) }
        // Each setList replaces the previous list, so the first name is gone after the next call.
        categoria.setList(listOf(competition("5", "sub,18")), 1)
        categoria.setList(listOf(competition("6", "alevín masculino")), 1)
        // These older adapters put a placeholder at position 0 and capitalise every word, so
        // "alevín masculino" becomes "Alevín Masculino".
        assertShows(listOf("Selecciona Una Categoría", "Alevín Masculino"), categoria)
        // The placeholder reports -1 and an item reports its id string as a number, "6" as 6.
        assertEquals(listOf(-1L, 6L), listOf(categoria.getItemId(0), categoria.getItemId(1)))
        // A null list leaves only the placeholder.
        categoria.setList(null, 1)
        assertShows(listOf("Selecciona Una Categoría"), categoria)

        val fase = SpinerFaseAdapter()
        fase.setList(arrayListOf(Phase("20", "liga regular", null, arrayListOf())), 2)
        assertShows(listOf("Seleccione Una Competición", "Liga Regular"), fase)
        fase.clearList()
        assertEquals(0, fase.count)
        // With an empty list getItemId still answers for position 0, with 0.
        assertEquals(0L, fase.getItemId(0))

        val torneo = SpinerTorneoAdapter()
        torneo.setList(arrayListOf(Group("30", "grupo a", null), Group("31", "grupo b", null)), 2)
        assertShows(listOf("Seleccione Un Torneo", "Grupo A", "Grupo B"), torneo)
        torneo.clearList()
        assertEquals(0, torneo.count)
        assertEquals(0L, torneo.getItemId(0))

        val temporada = SpinerTemporadaAdapter()
        temporada.setList(arrayListOf(Season("40", "2023/24", "0")), 2)
        temporada.setList(arrayListOf(Season("41", "2024/25", "1")), 2)
        // Only the last list remains, and the season name is shown exactly as given.
        assertShows(listOf("Selecciona una Temporada", "2024/25"), temporada)
    }

    @Test
    fun aSpinnerFollowsItsAdapterWhenTheListChanges() {
        val spinner = Spinner(activity).also { parent.addView(it) }
        val changes = listOf<Pair<SpinnerAdapter, (SpinnerAdapter) -> Unit>>(
            SpinnerCategoriaAdapter() to { (it as SpinnerCategoriaAdapter).setList(arrayListOf(Categoria())) },
            SpinnerCompeticionAdapter() to { (it as SpinnerCompeticionAdapter).clearList() },
            SpinnerTorneoAdapter() to { (it as SpinnerTorneoAdapter).setList(listOf(Torneo())) },
            SpinerCategoriaAdapter() to { (it as SpinerCategoriaAdapter).setList(null, 1) },
            SpinerFaseAdapter() to { (it as SpinerFaseAdapter).setList(arrayListOf(), 1) },
            SpinerTorneoAdapter() to { (it as SpinerTorneoAdapter).setList(arrayListOf(), 1) },
            SpinerTemporadaAdapter() to { (it as SpinerTemporadaAdapter).setList(arrayListOf(), 1) }
        )
        changes.forEach { (adapter, change) ->
            spinner.adapter = adapter
            // Each adapter starts with no rows, not even a placeholder, before its list is first
            // set.
            assertEquals(0, spinner.count)
            change(adapter)
            // A Spinner keeps its own item count and refreshes it only when the adapter notifies
            // its observers, so reaching 1 shows that each change notifies. The class name labels
            // which adapter failed.
            assertEquals(adapter.javaClass.simpleName, 1, spinner.count)
        }
    }
}
