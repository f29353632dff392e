package app.di.dashboard

import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.dashboard.params.SummaryParam
import app.di.dashboard.NomineeUiModels.NomineeEffect
import app.di.dashboard.NomineeUiModels.NomineeInput
import app.error2.ApiException
import app.finance.Product
import app.finance.Summary
import app.nominee.ProductsViewModel
import app.nominee.PurchaseFlow
import app.result.Result
import app.session.api.SummarySource
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import widget.DatePickerWidget
import widget.InputBoxWidget

/** The savings nominee form (dates, validity, submission) and the product choice that leads to it. */
class NomineeAndProductChoiceTest {

    @get:Rule
    val main = MainDispatcherRule()

    private val product = Product("7%", true, "ORG", "", "Bank", "bank", "PR1", 1070.0)
    private val summary = Summary(7.0, "2030-01-05", "2025-02-05", "10:00", 12000.0)

    /**
     * Mandatory, at least three letters or spaces, so "R2" fails.
     */
    private val name = InputBoxWidget("W1", 1, true, true, "nomineeName", "text", "Name", "", "[A-Za-z ]{3,}", "", 40, "text", true)
    /**
     * Optional, and when filled it must be "01" followed by nine digits, eleven in all.
     */
    private val phone = InputBoxWidget("W2", 2, false, true, "nomineePhone", "text", "Phone", "", "01\\d{9}", "", 11, "phone", true)
    /**
     * The date widgets' fifth argument is their display pattern.
     */
    private val birthDate = DatePickerWidget("W3", 3, true, true, "nomineeDob", "date", "Birth date", "", "dd/MM/yyyy", "Pick")
    private val issueDate = DatePickerWidget("W4", 4, false, true, "nidIssued", "date", "Issued", "", "d.M.yy", "Pick")

    /**
     * Only the date part matters; the time of day does not reach the request or the display.
     */
    private val fifthOfJanuary1990 = Calendar.getInstance().apply { set(1990, Calendar.JANUARY, 5, 10, 0, 0) }.time

    private class Summaries(private val answer: Result<Summary>) : SummarySource {
        val requests = mutableListOf<SummaryParam>()
        override suspend fun fetchSummary(summaryParam: SummaryParam): Result<Summary> {
            requests += summaryParam
            return answer
        }
    }

    private fun nomineeForm(summaries: Summaries) = NomineeInformationViewModel(summaries, NoEvents, TestDispatchers)

    /**
     * Must run first: without InitData, Continue does nothing.
     */
    private fun NomineeInformationViewModel.init() =
        setEvent(NomineeInput.InitData("S1", product, listOf(name, phone, birthDate, issueDate)))

    private val NomineeInformationViewModel.canProceed get() = uiState.value.canProceed.value

    @Test
    fun dateIsSentAsIsoAndShownInTheWidgetsFormat() = runTest {
        val summaries = Summaries(Result.Success(summary))
        val vm = nomineeForm(summaries)
        vm.init()
        vm.setEvent(NomineeInput.DateInput(birthDate, fifthOfJanuary1990))
        vm.setEvent(NomineeInput.DateInput(issueDate, fifthOfJanuary1990))
        vm.setEvent(NomineeInput.TextInput(name, "Rahima"))

        vm.setEvent(NomineeInput.ContinueEvent)

        // Birth date follows dd/MM/yyyy; the issue date, whose pattern is d.M.yy, is shown as "05
        // January 1990".
        val shown = mapOf("nomineeDob" to "05/01/1990", "nidIssued" to "05 January 1990", "nomineeName" to "Rahima")
        assertEquals(NomineeEffect.NavigationEffect.ToSummaryScreen(summary.content, shown), vm.effects.first())
        // The request always gets ISO yyyy-MM-dd for both dates, whatever the display pattern.
        assertEquals(
            mapOf("nomineeDob" to "1990-01-05", "nidIssued" to "1990-01-05", "nomineeName" to "Rahima"),
            summaries.requests.single().getNomineeMap()
        )
    }

    @Test
    fun mandatoryWidgetsMustBeFilledAndFilledOnesMustMatch() {
        val vm = nomineeForm(Summaries(Result.Success(summary)))
        vm.init()
        assertFalse(vm.canProceed)

        vm.setEvent(NomineeInput.TextInput(name, "Rahima"))
        assertFalse(vm.canProceed)
        vm.setEvent(NomineeInput.DateInput(birthDate, fifthOfJanuary1990))
        assertTrue(vm.canProceed)

        // Optional phone: once filled it must match, and emptying it again lets Continue through.
        vm.setEvent(NomineeInput.TextInput(phone, "123"))
        assertFalse(vm.canProceed)
        vm.setEvent(NomineeInput.TextInput(phone, "01712345678"))
        assertTrue(vm.canProceed)
        vm.setEvent(NomineeInput.TextInput(phone, ""))
        assertTrue(vm.canProceed)
        vm.setEvent(NomineeInput.TextInput(name, "R2"))
        assertFalse(vm.canProceed)
    }

    @Test
    fun aMandatoryFieldClearedAgainBlocksContinue() {
        val vm = nomineeForm(Summaries(Result.Success(summary)))
        vm.init()
        vm.setEvent(NomineeInput.DateInput(birthDate, fifthOfJanuary1990))
        vm.setEvent(NomineeInput.TextInput(name, "Rahima"))
        assertTrue(vm.canProceed)
        // Clearing a mandatory field blocks Continue, as if it had never been filled.
        vm.setEvent(NomineeInput.TextInput(name, ""))
        assertFalse(vm.canProceed)
    }

    @Test
    fun continueBeforeTheFormIsLoadedDoesNothing() {
        val summaries = Summaries(Result.Success(summary))
        val vm = nomineeForm(summaries)

        // Before InitData, Continue sends no request and leaves loading off.
        vm.setEvent(NomineeInput.ContinueEvent)

        assertTrue(summaries.requests.isEmpty())
        assertFalse(vm.uiState.value.isLoading)
    }

    private fun products(summaries: Summaries) = ProductsViewModel(summaries, NoEvents, TestDispatchers)

    @Test
    fun productWithTheNomineePageOnGoesToTheNomineeForm() = runTest {
        val summaries = Summaries(Result.Success(summary))
        val vm = products(summaries)

        // true means the nominee page is on: navigation goes to the form and no summary is
        // fetched.
        vm.setEvent(PurchaseFlow.UserAction.SelectProduct(true, "S1", product))

        assertEquals(PurchaseFlow.Effect.NavigationEffect.ToNomineeInfo(product), vm.effects.first())
        assertTrue(summaries.requests.isEmpty())
    }

    @Test
    fun productWithTheNomineePageOffGoesToItsSummary() = runTest {
        val summaries = Summaries(Result.Success(summary))
        val vm = products(summaries)

        vm.setEvent(PurchaseFlow.UserAction.SelectProduct(false, "S1", product))

        assertEquals(PurchaseFlow.Effect.NavigationEffect.ToSummary(product, summary.content), vm.effects.first())
        // The summary request is built from the scheme id, the product's code and its
        // organisation.
        assertEquals(listOf(SummaryParam("S1", "PR1", "ORG")), summaries.requests)

        val error = ApiException(message = "down", desc = "down")
        val failing = products(Summaries(Result.Failure(error)))
        failing.setEvent(PurchaseFlow.UserAction.SelectProduct(false, "S1", product))
        assertEquals(PurchaseFlow.Effect.GenericError(error), failing.effects.first())
        // Loading is cleared after a failed summary too.
        assertFalse(failing.uiState.value.isLoading)
    }
}
