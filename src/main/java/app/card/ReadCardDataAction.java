/*
 * Coroutine body that sends the fixed command "FFA400000105" to the reader, then reads the full
 * card through Sle4428Communication.readCardData and completes with that hex string. It never
 * suspends, so one call to invokeSuspend does all the work. Any Throwable from either step, errors
 * included, is caught and the result becomes null, which is the only sign of a failed read. create
 * makes a fresh instance carrying the same owner and reader for each run.
 */
package app.card;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import usbreader.UsbCardReader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
  c = "com.hsl.radarrecharge.ACS$readCardData$2",
  f = "ACS.kt",
  i = {},
  l = {},
  m = "invokeSuspend",
  n = {},
  s = {}
)
public final class ReadCardDataAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardReaderManager owner;

    public final UsbCardReader reader;

   public ReadCardDataAction(CardReaderManager owner, UsbCardReader reader, Continuation<? super ReadCardDataAction> continuation) {
      super(2, (Continuation) continuation);
      this.owner = owner;
      this.reader = reader;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) (new ReadCardDataAction(this.owner, this.reader, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ReadCardDataAction) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the coroutine was resumed with a failure, before any command is sent.
      ResultKt.throwOnFailure(result);

      try {
         Sle4428Communication.sendApdu("FFA400000105", this.reader);
         result = Sle4428Communication.readCardData(this.reader);
      } catch (Throwable e) {
         result = null;
      }

      return result;
   }
}
