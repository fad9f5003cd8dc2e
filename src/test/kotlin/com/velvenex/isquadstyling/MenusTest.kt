/*
 * Tests the styling module's left and right menu views inside a bare AppCompatActivity. The left
 * menu gets items through setItems and is read back from its RecyclerView rows; taps must reach
 * OnLeftMenuItemClick only for items that are not headers. The right menu gets spinner adapters
 * built from local entity lists. Its Ver button must hand the filter type and the chosen ids to
 * the Calls recorder, and its tabs switch between the competition and favourites panels.
 */
package com.velvenex.isquadstyling

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadacceso.TestServer
import com.velvenex.isquadstyling.entities.initialdata.Competition
import com.velvenex.isquadstyling.entities.initialdata.Group
import com.velvenex.isquadstyling.entities.initialdata.Phase
import com.velvenex.isquadstyling.entities.initialdata.Season
import com.velvenex.isquadstyling.entities.ispot.ISpotClientDataMenuItem
import com.velvenex.isquadstyling.helpers.enums.FiltroTipo
import com.velvenex.isquadstyling.helpers.interfaces.OnLeftMenuItemClick
import com.velvenex.isquadstyling.helpers.interfaces.OnRightMenuClickListener
import com.velvenex.isquadstyling.modules.leftmenu.LeftMenuView
import com.velvenex.isquadstyling.modules.leftmenu.recyclerview.LeftMenuAdapter
import com.velvenex.isquadstyling.modules.rightmenu.RightMenuView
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenusTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.server
        }
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Each item's value is "v-" plus its name. header and bottomVisible are set after
     * construction.
     */
    private fun item(type: String, name: String, header: Boolean = false, bottom: Boolean = true) =
        ISpotClientDataMenuItem(type, name, "v-$name").apply { this.header = header; bottomVisible = bottom }

    /**
     * A fresh list per test instance, filled by the listener with every item it is told about.
     */
    private val clicked = mutableListOf<ISpotClientDataMenuItem>()
    private val listener = object : OnLeftMenuItemClick {
        override fun onLeftMenuItemClick(menuItem: ISpotClientDataMenuItem) {
            clicked += menuItem
        }
    }

    private fun leftMenu() = LeftMenuView(activity, null).also { activity.setContentView(it) }

    /**
     * Idling first lets the RecyclerView finish its layout pass, since only rows that are attached
     * are counted.
     */
    private fun LeftMenuView.rows(): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = findViewById<RecyclerView>(R.id.left_menu_options_recycler)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * Header rows have header_text_view and item rows have sectionTextView, so the lookup tries
     * one and then the other.
     */
    private fun View.text() =
        (findViewById<TextView>(R.id.header_text_view) ?: findViewById(R.id.sectionTextView)).text.toString()

    @Test
    fun leftMenuShowsHeadersAndItemsAndReportsTheTappedItem() {
        val view = leftMenu()
        val items = arrayListOf(
            item("1", "Competición", header = true), item("1", "Clasificación"), item("3", "Resultados", bottom = false)
        )
        view.setItems(items, listener)
        val rows = view.rows()
        // Header text is shown in upper case, while item names keep their case.
        assertEquals(listOf("COMPETICIÓN", "Clasificación", "Resultados"), rows.map { it.text() })
        // Only item rows have the bottom view; its visibility follows bottomVisible, VISIBLE for
        // true and GONE for false.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.drop(1).map { it.findViewById<View>(R.id.sectionBottomView).visibility })

        rows[2].performClick()
        rows[0].performClick()
        // Tapping the header row reports nothing, so only the item row ends up in clicked.
        assertEquals(listOf(items[2]), clicked)
    }

    @Test
    fun leftMenuSecondSetItemsReplacesTheRowsAndDifferentItemsComparesMembers() {
        val view = leftMenu()
        view.setItems(arrayListOf(item("1", "Uno"), item("1", "Dos")), listener)
        // The first adapter is kept to show that the second setItems reuses it: the comparisons
        // below are made against the second list.
        val adapter: LeftMenuAdapter = view.adapter!!
        val next = arrayListOf(item("1", "Cabecera", header = true), item("3", "Tres"))
        view.setItems(next, listener)
        assertEquals(listOf("CABECERA", "Tres"), view.rows().map { it.text() })
        view.rows()[1].performClick()
        assertEquals(listOf(next[1]), clicked)

        assertTrue(adapter.differentItems(listOf(item("1", "Cabecera", header = true))))
        // The same type and name pairs in another order compare as not different, even with the
        // header flag changed, while a new size or a new name counts as different.
        assertFalse(adapter.differentItems(listOf(item("3", "Tres"), item("1", "Cabecera"))))
        assertTrue(adapter.differentItems(listOf(item("1", "Cabecera"), item("3", "Cuatro"))))
    }

    /**
     * Two entries per list; with the setList calls below, each spinner offers these entries from
     * position 1 onwards.
     */
    private val categories = listOf("10" to "alevín", "11" to "infantil")
        .map { Competition(it.first, it.second, null, null, null, null, null, null, arrayListOf()) }
    private val phases = arrayListOf(Phase("20", "liga", null, arrayListOf()), Phase("21", "copa", null, arrayListOf()))
    private val groups = arrayListOf(Group("30", "grupo a", null), Group("31", "grupo b", null))
    private val seasons = arrayListOf(Season("40", "2023/24", "0"), Season("41", "2024/25", "1"))

    /**
     * Records every Ver call as one list and counts presses of the manage-favourites button.
     */
    private class Calls : OnRightMenuClickListener {
        val ver = mutableListOf<List<Any>>()
        var favoritos = 0
        override fun onVerButtonClicked(tipo: FiltroTipo, categoria: String, competicion: String, torneo: Long, season: String) {
            ver += listOf(tipo, categoria, competicion, torneo, season)
        }

        override fun gestionarFavoritosPressed() {
            favoritos++
        }
    }

    private fun rightMenu(): Pair<RightMenuView, Calls> {
        val view = RightMenuView(activity, null)
        activity.setContentView(view)
        return view to Calls().also { view.setListener(it) }
    }

    private fun RightMenuView.fill(withSeasons: Boolean) = with(binding.rightMenuCompetitionView) {
        spinnerCategoria.adapter = SpinerCategoriaAdapter().apply { setList(categories, 2) }
        spinnerCompeticion.adapter = SpinerFaseAdapter().apply { setList(phases, 2) }
        spinnerTorneo.adapter = SpinerTorneoAdapter().apply { setList(groups, 2) }
        if (withSeasons) spinnerTipo.adapter = SpinerTemporadaAdapter().apply { setList(seasons, 2) }
    }

    @Test
    fun rightMenuVerHandsTheTypeAndTheChosenIds() {
        val (view, calls) = rightMenu()
        view.fill(withSeasons = true)
        with(view.binding.rightMenuCompetitionView) {
            btnFiltroPlaya.performClick()
            // Position 2 selects the second category, "11". Likewise competition 1 gives "20",
            // tournament 2 gives 31, and season 1 gives "40", so position n maps to entry n - 1.
            spinnerCategoria.setSelection(2)
            spinnerCompeticion.setSelection(1)
            spinnerTorneo.setSelection(2)
            spinnerTipo.setSelection(1)
            verButton.performClick()
        }
        // The tournament id is sent as a Long, while the other ids stay strings.
        assertEquals(listOf(listOf(FiltroTipo.PLAYA, "11", "20", 31L, "40")), calls.ver)
    }

    @Test
    fun rightMenuStartsOnPistaAndSendsNoSeasonWhenItsSpinnerIsEmpty() {
        val (view, calls) = rightMenu()
        view.fill(withSeasons = false)
        with(view.binding.rightMenuCompetitionView) {
            // Pista is checked before any click, so it is the starting filter.
            assertTrue(btnFiltroPista.isChecked)
            spinnerCategoria.setSelection(1)
            spinnerCompeticion.setSelection(2)
            spinnerTorneo.setSelection(1)
            btnFiltroPlaya.performClick()
            // Switching to Playa and back leaves Pista as the filter that is sent.
            btnFiltroPista.performClick()
            verButton.performClick()
        }
        // With no season adapter the season goes out as an empty string.
        assertEquals(listOf(listOf(FiltroTipo.PISTA, "10", "21", 30L, "")), calls.ver)
    }

    @Test
    fun rightMenuTabsSwitchBetweenCompetitionAndFavourites() {
        val (view, calls) = rightMenu()
        with(view.binding) {
            assertTrue(btnFiltroComp.isChecked)
            // The competition tab starts checked, with only its panel shown.
            assertEquals(listOf(true, false), listOf(rightMenuCompetitionView.root, rightMenuFavoritesView.root).map { it.isShown })
            btnFiltroFav.performClick()
            assertFalse(rightMenuCompetitionView.root.isShown)
            assertTrue(rightMenuFavoritesView.root.isShown)
            rightMenuFavoritesView.gestionarFavoritosButton.performClick()
            assertEquals(1, calls.favoritos)

            btnFiltroComp.performClick()
            assertTrue(rightMenuCompetitionView.root.isShown)
            assertFalse(rightMenuFavoritesView.root.isShown)
        }
    }
}
