/*
 * Callback interface with one method that receives a nullable value and a boolean force flag.
 */
package app.events3

import org.jetbrains.annotations.Nullable

interface ValueListener{
	fun onValueChanged(@Nullable value:Any?, force:Boolean)
}
