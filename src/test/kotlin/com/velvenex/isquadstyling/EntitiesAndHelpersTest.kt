/*
 * Tests for the styling module's entities and helpers. It parses InitialDataResponse with Gson and
 * round-trips it through Java serialization, and checks the formatting of names and Prueba dates.
 * It also covers URL encoding, screen width, DoAsync's thread and the ISpot client-data menu
 * rules. Most tests are plain JVM checks. Only the screen-width and DoAsync tests need the
 * Robolectric activity and looper, and DoAsync is awaited with TestServer.waitFor.
 */
package com.velvenex.isquadstyling

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.velvenex.isquadacceso.TestServer
import com.velvenex.isquadstyling.entities.initialdata.Competition
import com.velvenex.isquadstyling.entities.initialdata.Group
import com.velvenex.isquadstyling.entities.initialdata.InitialDataResponse
import com.velvenex.isquadstyling.entities.initialdata.Modality
import com.velvenex.isquadstyling.entities.initialdata.Phase
import com.velvenex.isquadstyling.entities.initialdata.Prueba
import com.velvenex.isquadstyling.helpers.ConstantsHelper
import com.velvenex.isquadstyling.helpers.extensions.DoAsync
import es.velvenex.misquadarbitros.model.entities.ispot.ISpotClientDataResponse
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.text.ParseException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EntitiesAndHelpersTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.server
        }
    }

    /**
     * A plain Gson with no adapters, so fields are mapped by their declared or annotated names.
     */
    private val gson = Gson()

    /**
     * Every id and the activa flag are JSON strings, the form the entities read.
     */
    private val initialData = """
        {"status": "ok", "url_competiciones": "http://x/comp",
         "temporadas": [{"id": "41", "nombre": "2024/25", "activa": "1"}, {"id": "40", "nombre": "2023/24", "activa": "0"}],
         "competiciones": [{"id": "10", "nombre": "alevín,mixto", "id_categoria": "3",
            "fases": [{"id": "20", "nombre": "liga", "grupos": [{"id": "30", "nombre": "grupo a"}]}]}],
         "modalidades": [{"id": "1", "nombre": "PISTA"}],
         "eventos": [{"id": "1", "nombre": "Gol", "isGol": true}],
         "pruebas": [{"id": "5", "fechaIni": "2024-03-05 17:30:00"}],
         "federacionProvincial": [{"id": "1", "nombre": "federación madrileña"}],
         "federacionTerritorial": [{"id": "2", "nombre": "federación centro"}],
         "paises": [{"codigo": "ES", "nombre": "ESPAÑA", "nombreIngles": "Spain"}],
         "provincias": [{"id": "28", "nombre": "Madrid"}], "tipoDocumento": [{"id": "1", "nombre": "DNI"}],
         "sexo": [{"id": "M", "nombre": "Mujer"}]}
    """

    @Test
    fun initialDataParsesWithItsNestedEntities() {
        val data = gson.fromJson(initialData, InitialDataResponse::class.java)
        assertTrue(data.isOK())
        assertEquals("http://x/comp", data.url_competiciones)
        // Season flags are strings: "1" reads as active and "0" as inactive.
        assertEquals(listOf("41" to true, "40" to false), data.seasons!!.map { it.identifier to it.isActive() })
        val competition = data.competitions!!.single()
        // The lowercase "alevín,mixto" becomes "Alevín, Mixto": a space is added after the comma
        // and each word is capitalised.
        assertEquals("Alevín, Mixto", competition.name())
        val phase = competition.phases.single()
        assertEquals("Liga", phase.name())
        assertEquals("30" to "Grupo A", phase.groups.single().let { it.identifier to it.name() })
        assertEquals("Pista", data.modalities!!.single().name())
        assertTrue(data.eventos.single().isGol)
        assertEquals("2024-03-05 17:30:00", data.pruebas!!.single().fechaIni)
        // toString on federations and countries yields the formatted name, so "ESPAÑA" becomes
        // "España".
        assertEquals(listOf("Federación Madrileña", "Federación Centro", "España"),
            listOf(data.federacionesProvinciales, data.federacionesTerritoriales, data.countries).map { it.single().toString() })
        // A lowercase "ok" passes above, but "KO" is not OK.
        assertFalse(gson.fromJson("""{"status": "KO", "error": "2001"}""", InitialDataResponse::class.java).isOK())

        // it goes whole into a Bundle or an Intent
        val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(data) } }.toByteArray()
        val copy = ObjectInputStream(bytes.inputStream()).readObject() as InitialDataResponse
        // Checks lists on the copy that the first assertions did not touch, so the round trip is
        // shown to keep them too.
        assertEquals(listOf("Madrid", "DNI", "Mujer", "España"),
            listOf(copy.provinces, copy.documentTypes, copy.sex, copy.countries).map { it.single().toString() })
    }

    @Test
    fun namesSpaceCommasDecodeHtmlAndCapitaliseEachWord() {
        // One input tests every rule at once: the entity &amp; is decoded, the <b> tags are
        // dropped, commas get a following space, and every word is capitalised.
        val raw = "CADETE,JUVENIL &amp; <b>junior</b>, sénior"
        val expected = "Cadete, Juvenil & Junior, Sénior"
        assertEquals(
            listOf(expected, expected, expected, expected),
            listOf(
                Competition("1", raw, null, null, null, null, null, null, arrayListOf()).name(),
                Group("1", raw, null).name(),
                Phase("1", raw, null, arrayListOf()).name(),
                Modality("1", raw).name()
            )
        )
    }

    @Test
    fun pruebaInitFormatsItsDatesAndRejectsOthers() {
        val prueba = gson.fromJson(
            """{"id": "5", "fechaIni": "2024-03-05 17:30:00", "fechaFin": "2024-03-07 09:05:59",
               "fechaIniInscripcion": "2024-01-31 00:00:00"}""", Prueba::class.java
        )
        // init() turns "yyyy-MM-dd HH:mm:ss" into "dd/MM/yyyy HH:mm". Seconds are cut, not
        // rounded, so 09:05:59 shows as 09:05, and an absent date stays null.
        prueba.init()
        assertEquals(listOf("05/03/2024 17:30", "07/03/2024 09:05", "31/01/2024 00:00", null),
            listOf(prueba.fechaIniStr, prueba.fechaFinStr, prueba.fechaIniInscripcionStr, prueba.fechaFinInscripcionStr))

        val wrong = gson.fromJson("""{"id": "6", "fechaIni": "05/03/2024"}""", Prueba::class.java)
        // A date in any other format makes init() throw ParseException and leaves its string field
        // null.
        try {
            wrong.init()
            error("05/03/2024 was accepted")
        } catch (expected: ParseException) {
            assertNull(wrong.fechaIniStr)
        }
    }

    @Test
    fun urlEncodeAndScreenWidth() {
        // A null value encodes to an empty string instead of throwing.
        assertEquals("", ConstantsHelper.urlEncode(null))
        // This is form encoding: the space becomes "+", and ñ becomes its UTF-8 bytes %C3%B1.
        assertEquals("a+b%26c%3D%C3%B1%2F", ConstantsHelper.urlEncode("a b&c=ñ/"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertEquals(activity.resources.displayMetrics.widthPixels, ConstantsHelper.getScreenWidth(activity))
        // A null context gives a width of 0.
        assertEquals(0, ConstantsHelper.getScreenWidth(null))
    }

    @Test
    fun doAsyncRunsItsHandlerOffTheMainThread() {
        val done = CountDownLatch(1)
        var thread: Thread? = null
        @Suppress("DEPRECATION")
        DoAsync {
            thread = Thread.currentThread()
            done.countDown()
        }.execute()
        // await with a zero timeout returns at once, true only after countDown, so waitFor polls
        // the latch while it keeps the main looper running.
        TestServer.waitFor { done.await(0, TimeUnit.MILLISECONDS) }
        assertNotEquals(Thread.currentThread(), thread)
    }

    @Test
    fun clientDataIsLiveWithATypeTwoItemAndItsLateralMenuKeepsTypesOneAndThree() {
        // The four items cover types 1 to 4, in an order that shows the lateral menu keeps the
        // list order.
        val json = """{"status": "OK", "attributes": [
            {"type": "1", "name": "Inicio", "value": "a"}, {"type": "2", "name": "Directo", "value": "b"},
            {"type": "4", "name": "Otro", "value": null}, {"type": "3", "name": "Web", "value": "c"}]}"""
        val data = gson.fromJson(json, ISpotClientDataResponse::class.java)
        assertTrue(data.isLive())
        // Types 2 and 4 are dropped, so only "Inicio" and "Web" remain, in their original order.
        assertEquals(listOf("Inicio", "Web"), data.lateralMenuItems().map { it.name })

        // Removing the only type "2" item is enough to make the data not live.
        val notLive = data.copy(menuItems = data.menuItems.filter { it.type != "2" })
        assertFalse(notLive.isLive())
    }
}
