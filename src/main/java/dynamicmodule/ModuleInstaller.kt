/*
 * Interface for registering a typed callback, or initializing with one plus a Context and an
 * Executor, and exposing a read-only availability flag.
 */
package dynamicmodule

import a9.e_2
import android.content.Context
import app.calculation.l_2
import java.util.concurrent.Executor
import r.c1_2

interface ModuleInstaller {
  fun registerListener(test: e_2<l_2>)

  fun initialize(context: Context, executor: Executor, test: e_2<l_2>)

  @get:c1_2(c1_2.a_2.LIBRARY)
  val isAvailable: Boolean
}
