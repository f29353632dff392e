package app.reporting.submission2

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.common.FakeSessions
import app.common.GsonHelper
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.common.unused
import app.domain.usecases.SetEventUseCase
import app.jalnenor.model.AllegationType
import app.jalnenor.model.JalneNor
import app.jalnenor.model.JalneNorSettings
import app.jalnenor.model.PhotoIdType
import app.model.Session
import app.reporting.state.HomeViewModel
import app.reporting.state.SarStates
import app.result.Result
import app.util5.FileManager
import auth.dashboard.DashboardSource
import auth.dashboard.ReportSource
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The suspicious activity report's form: when Next and Submit open, and which account-holder image is kept (Robolectric: Uri, SavedStateHandle and the file manager's content resolver). */
@RunWith(RobolectricTestRunner::class)
class SarFormGatingTest {

    @get:Rule
    val main = MainDispatcherRule()

    @get:Rule
    val folder = TemporaryFolder()

    private val fraud = AllegationType("FRAUD", "Fraud")
    private val nid = PhotoIdType(1, "NID")
    private val passport = PhotoIdType(2, "Passport")

    /**
     * Serves a single allegation, equal to fraud, so the allegation list can be compared with
     * listOf(fraud).
     */
    private object Allegations : ReportSource {
        override suspend fun fetchReports(session: Session, reportType: String) = Result.Success(listOf(AllegationType("FRAUD", "Fraud")))
    }

    private fun home() = HomeViewModel(
        reporting.usecase.GetAllegationTypeUseCase(FakeSessions(), Allegations, TestDispatchers),
        SetEventUseCase(NoEvents),
        TestDispatchers,
    )

    @Test
    fun nextNeedsAnAllegationAndAValidAccount() {
        val vm = home()
        assertEquals(listOf(fraud), vm.uiState.value.allegations)

        for ((action, enabled) in listOf(
            SarStates.Action.InputAccountNumber("+8801712345678") to false,
            SarStates.Action.SelectType(fraud) to true,
            SarStates.Action.InputAccountNumber("01012345678") to false,
            SarStates.Action.InputAccountNumber("01712345678") to true,
        )) {
            vm.setEvent(action)
            assertEquals(action.toString(), enabled, vm.uiState.value.enableNext)
        }
    }

    private object Settings : DashboardSource by unused() {
        override suspend fun fetchDashboard() = Result.Success(JalneNorSettings(emptyList(), listOf(PhotoIdType(1, "NID"), PhotoIdType(2, "Passport"))))
    }

    private fun submission(): SubmissionViewModel {
        // The report comes in through the arguments as JSON, with an empty reason.
        val report = JalneNor(accountNumber = "01712345678", allegationType = fraud, reason = "")
        return SubmissionViewModel(
            reporting.usecase.FetchJalneNorUseCase(Settings, TestDispatchers),
            SetEventUseCase(NoEvents),
            reporting.usecase.SubmitJalneNorUseCase(FakeSessions(), Settings, TestDispatchers),
            SavedStateHandle(mapOf("activity_reporting" to GsonHelper.toJson2(report, JalneNor::class.java))),
            FileManager(RuntimeEnvironment.getApplication()),
            "Something went wrong",
            TestDispatchers,
        )
    }

    @Test
    fun submitNeedsAReasonOfTwentyCharactersAndAPhotoIdForAPhotoIdType() {
        val vm = submission()
        assertEquals(listOf(nid, passport), vm.uiState.value.photoIdTypes)

        for ((input, enabled) in listOf(
            VerificationContract.Input.InputReason("x".repeat(19)) to false,
            VerificationContract.Input.InputReason("x".repeat(20)) to true,
            VerificationContract.Input.SelectPhotoIdType(nid) to false,
            VerificationContract.Input.InputPhotoId("  ") to false,
            VerificationContract.Input.InputPhotoId("1234567890") to true,
            VerificationContract.Input.SelectPhotoIdType(nid) to true,
        )) {
            vm.setEvent(input)
            assertEquals(input.toString(), enabled, vm.uiState.value.enableNext)
        }
        assertEquals(nid, vm.uiState.value.jalneNor.photoIdType)
    }

    private fun fileOf(bytes: Long): Uri {
        val file = folder.newFile()
        // setLength gives the file its size without writing any content.
        RandomAccessFile(file, "rw").use { it.setLength(bytes) }
        return Uri.fromFile(file)
    }

    @Test
    fun anAccountHolderImageOfFiveMegabytesIsRefused() = runTest {
        val vm = submission()

        // 5 MiB minus 10 KiB (5,232,640 bytes) is accepted, and its path is stored in the report.
        val small = fileOf(5L * 1024 * 1024 - 10 * 1024)
        vm.setEvent(VerificationContract.Input.SelectAccountHolderImage(small))
        assertEquals(small, vm.uiState.value.imageUri)
        assertEquals(File(small.path!!).path, vm.uiState.value.jalneNor.accountHolderImagePath)

        // Exactly 5 MiB (5,242,880 bytes) is refused with Idle, and the earlier image is kept.
        vm.setEvent(VerificationContract.Input.SelectAccountHolderImage(fileOf(5L * 1024 * 1024)))
        assertEquals(VerificationContract.Outcome.Idle, vm.effects.first())
        assertEquals(small, vm.uiState.value.imageUri)
    }

    @Test
    fun anUnreadableImageIsAGenericError() = runTest {
        val vm = submission()
        // No provider answers this content URI, so the image cannot be read and none is set.
        vm.setEvent(VerificationContract.Input.SelectAccountHolderImage(Uri.parse("content://nowhere/photo.jpg")))

        val error = (vm.effects.first() as VerificationContract.Outcome.GenericError).exception
        assertEquals("Something went wrong", error.message)
        assertNull(vm.uiState.value.imageUri)
    }
}
