/*
 * Implements TransferService by calling AccountApiService for four account operations and wrapping
 * each outcome in a Result. Each public method asks a private builder for its request. Every
 * builder copies the wallet, fingerprint id and SIM serial from the UserSession, then adds the
 * fields specific to that operation. The method then calls the API, passing a bank code where the
 * endpoint takes one, and maps the response. Any Throwable raised along the way, including a null
 * response rejected by !!, is turned into Result.Failure by ErrorWrapper, so callers never see an
 * exception from these methods.
 */
package app.account

import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import com.prinonia.businessapp.cashmanagement.domain.entities.BankSession
import com.prinonia.businessapp.cashmanagement.domain.entities.WebSession
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.UserSession
import app.prefs.CorePreferenceContract
import app.result.Result
import app.util5.ErrorWrapper
import app.util5.findLocalizedValue
import bank.transfer.api.TransferService
import com.prinonia.businessapp.cashmanagement.data.remote.account.AccountApiService
import com.prinonia.businessapp.cashmanagement.data.remote.account.AccountsRequest
import com.prinonia.businessapp.cashmanagement.data.remote.account.LorbeVioRequest
import com.prinonia.businessapp.cashmanagement.data.remote.account.LinkAccountAuthRequest
import com.prinonia.businessapp.cashmanagement.data.remote.account.LinkAccountInitRequest
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.withContext

class AccountRepositoryImpl @Inject
constructor(
  private val accountApiService: AccountApiService,
  private val corePreference: CorePreferenceContract,
  private val errorMapper: ErrorWrapper,
  private val dispatcherProvider: DispatcherProvider
) : TransferService {
  override suspend fun fetchAccountName(
    session: UserSession,
    bankCode: String,
    accountHash: String
  ): Result<String> {
    return try {
      val request = buildLorbeVioRequest(session, accountHash)

      // The !! makes a null response throw a NullPointerException, which the catch below turns
      // into a Failure rather than a Success holding a missing value.
      val response = accountApiService.lorbeVio(
        bankCode = bankCode,
        lorbeVioRequest = request
      )!!

      Result.Success(response.updateTime)
    } catch (e: Throwable) {
      Result.Failure(errorMapper.toFailure(e))
    }
  }

  override suspend fun fetchBankAccountName(
    session: UserSession,
    bankCode: String,
    bankSession: BankSession
  ): Result<String> {
    return try {
      val request = buildLinkAccountAuthRequest(session, bankSession)

      // This endpoint is sent the BankSession's id, key, result code and result description
      // through buildLinkAccountAuthRequest.
      val response = accountApiService.linkAccountAuthorize(
        bankCode = bankCode,
        linkAccountAuthRequest = request
      )!!

      Result.Success(response.updateTime)
    } catch (e: Throwable) {
      Result.Failure(errorMapper.toFailure(e))
    }
  }

  override suspend fun submitTransferRequest(
    session: UserSession,
    bankCode: String,
    number: String,
    title: String,
    reference: String
  ): Result<WebSession> {
    return try {
      val request = buildLinkAccountInitRequest(session, number, title, reference)

      val response = accountApiService.linkAccountInitialize(
        bankCode = bankCode,
        linkAccountInitRequest = request
      )!!

      val linkSessionId = response.linkSessionId

      val redirectUrl = withContext(dispatcherProvider.ioDispatcher()) {
        URLDecoder.decode(response.redirectUrl, StandardCharsets.UTF_8.name())
      }

      // The returned WebSession carries the link session id as sessionId and the decoded redirect
      // URL as sessionKey.
      Result.Success(
        WebSession(
          sessionId = linkSessionId,
          sessionKey = redirectUrl
        )
      )
    } catch (e: Throwable) {
      Result.Failure(errorMapper.toFailure(e))
    }
  }

  override suspend fun fetchSavedAccounts(
    session: UserSession
  ): Result<List<Account2>> {
    return try {
      val request = buildAccountsRequest(session)

      val response = accountApiService.getLinkedAccounts(
        accountsRequest = request
      )!!

      // The locale is read once, only after the API call has succeeded, and that one value picks
      // the bank name for every account.
      val locale = corePreference.getLocale()

      // Each remote account maps one-to-one to an Account2, keeping the order of the response. An
      // empty accounts list yields Success with an empty list.
      Result.Success(
        response.accounts.map { info ->
          Account2(
            bankCode = info.bankCode,
            accountNo = info.accountNo,
            accountTitle = info.accountTitle,
            accountHash = info.accountHash,
            bankName = info.bankName.findLocalizedValue(locale),
            bankLogoUrl = info.bankLogo,
            termsAndCondition = info.termsAndConditions
          )
        }
      )
    } catch (e: Throwable) {
      Result.Failure(errorMapper.toFailure(e))
    }
  }

  /* ---------------------- Request Builders ---------------------- */

  private fun buildAccountsRequest(session: UserSession): AccountsRequest {
    // This request carries only the three device and wallet values from the session, because
    // listing linked accounts needs no bank code or account data.
    return AccountsRequest(
      wallet = session.walletValue,
      fingerPrintId = session.fingerPrintIdValue,
      simSerial = session.simSerialValue
    )
  }

  private fun buildLorbeVioRequest(
    session: UserSession,
    accountHash: String
  ): LorbeVioRequest {
    // The accountHash is sent alongside the session values so the endpoint can tell which saved
    // account is meant.
    return LorbeVioRequest(
      wallet = session.walletValue,
      fingerPrintId = session.fingerPrintIdValue,
      simSerial = session.simSerialValue,
      accountHash = accountHash
    )
  }

  private fun buildLinkAccountAuthRequest(
    session: UserSession,
    bankSession: BankSession
  ): LinkAccountAuthRequest {
    return LinkAccountAuthRequest(
      wallet = session.walletValue,
      fingerPrintId = session.fingerPrintIdValue,
      simSerial = session.simSerialValue,
      sessionId = bankSession.sessionId,
      sessionKey = bankSession.sessionKey,
      resultCode = bankSession.resultCode,
      resultDesc = bankSession.resultDesc
    )
  }

  private fun buildLinkAccountInitRequest(
    session: UserSession,
    number: String,
    title: String,
    reference: String
  ): LinkAccountInitRequest {
    // The caller's number and title are sent as accountNo and accountTitle, and the reference is
    // passed through unchanged.
    return LinkAccountInitRequest(
      wallet = session.walletValue,
      fingerPrintId = session.fingerPrintIdValue,
      simSerial = session.simSerialValue,
      accountNo = number,
      accountTitle = title,
      reference = reference
    )
  }
}
