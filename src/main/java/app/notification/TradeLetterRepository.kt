/*
 * Declares a boolean status exposed as a Flow with plain set and clear calls, an observable trade
 * letter list, and suspending upload and submit calls that take a Session.
 */
package app.notification

import app.result.Result
import app.model.Session
import kotlinx.coroutines.flow.Flow
import eq.TradeLetter
import eq.TradeLetterHistory
import app.notification.param.TradeLetterRequest

interface TradeLetterRepository {
	fun observeStatus(): Flow<Boolean>
	fun setStatus(status: Boolean)
	fun clearStatus()

	fun observeTradeLetters(): Flow<List<TradeLetter>>
	suspend fun uploadTradeLetter(session:Session,tradeLetter: TradeLetter): Result<String>
	/**
	 * The history entry is nullable inside Result, so a successful call may carry no entry.
	 */
	suspend fun submitRequest(session: Session,param: TradeLetterRequest): Result<TradeLetterHistory?>
}
