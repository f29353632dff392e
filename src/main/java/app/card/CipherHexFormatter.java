/*
 * Function object that formats one byte as two lowercase hex digits; AesCipher.encrypt passes its
 * INSTANCE to joinToString for the ciphertext.
 */
package app.card;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CipherHexFormatter extends Lambda implements Function1 {
   public static final CipherHexFormatter INSTANCE = new CipherHexFormatter();

   public CipherHexFormatter() {
      super(1);
   }

   @NotNull
   public final CharSequence invoke(byte it) {
      // %x on a Byte prints its unsigned value, so -1 gives "ff", not a signed number.
      String hex = String.format("%02x", Arrays.copyOf(new Object[]{it}, 1));
      return hex;
   }

   @Override
   public final Object invoke(Object value) {
      return this.invoke(((Number)value).byteValue());
   }
}
