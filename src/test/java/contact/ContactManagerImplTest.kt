package contact

import app.contact.model.Contact
import contact.composables.ContactSearchState
import domain.repository.PageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The customer number search of the money screens: saved contacts by name or digits, or a new valid number. */
class ContactManagerImplTest {
    private val karim = Contact("1", "Karim", listOf("01812300000"))
    private val akram = Contact("2", "Akram", listOf("01912342345"))
    private val rahim = Contact("3", "rahima", listOf("01556677889", "01712300001"))
    private val all = listOf(karim, akram, rahim)
    private val manager = ContactManagerImpl(object : PageRepository {
        // Two pages, the second one empty; load expects exactly the first page, so an empty page
        // adds nothing.
        override suspend fun fetchPages(): Flow<List<Contact>> = flowOf(all, emptyList())
    })

    private fun search(query: String): ContactSearchState {
        var state: ContactSearchState? = null
        // Keeps the last state passed to the callback; !! fails the case if the callback was never
        // called.
        runBlocking { manager.filterContacts(query) { state = it } }
        return state!!
    }

    private fun load() {
        var loaded: ContactSearchState? = null
        runBlocking { manager.fetchContacts { loaded = it } }
        assertEquals(ContactSearchState.Success(all), loaded)
    }

    @Test
    fun aValidNumberWithoutContactIsOfferedAsTyped() {
        load()
        // The +880 form and separators normalize to 01712345678, which is offered when no contact
        // holds it; a 010 start or ten digits is an error.
        assertEquals(ContactSearchState.NotSavedContact("01712345678"), search("+8801712345678"))
        assertEquals(ContactSearchState.NotSavedContact("01712345678"), search("0171-234 5678"))
        assertEquals(ContactSearchState.NotSavedContact("01712345678"), search("01712345678"))
        assertEquals(ContactSearchState.ErrorState, search("01012345678"))
        assertEquals(ContactSearchState.ErrorState, search("0171234567"))
        assertEquals(ContactSearchState.ErrorState, search("zzz"))
    }

    @Test
    fun namesMatchByPrefixAndDigitsAnywhereInTheNumbers() {
        load()
        assertEquals(ContactSearchState.Filtered(listOf(karim)), search("kar"))
        assertEquals(ContactSearchState.Filtered(listOf(rahim)), search("RAH"))
        assertEquals(ContactSearchState.Filtered(listOf(akram)), search("2345"))
        // Spaces are dropped from a digit query, so "000" matches inside the first and third
        // contacts' numbers, in list order.
        assertEquals(ContactSearchState.Filtered(listOf(karim, rahim)), search("0 0 0"))
        // A +880 query is normalized first, so it matches the third contact's second number.
        assertEquals(ContactSearchState.Filtered(listOf(rahim)), search("+8801712300001"))
    }

    @Test
    fun aBlankQueryShowsEveryContact() {
        assertTrue(manager.isContactsEmpty())
        load()
        assertEquals(ContactSearchState.Success(all), search(""))
        assertEquals(ContactSearchState.Success(all), search("  "))
        // A lone "+" counts as a blank query.
        assertEquals(ContactSearchState.Success(all), search("+"))
    }
}
