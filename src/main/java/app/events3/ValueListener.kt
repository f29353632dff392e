package app.events3

import annotation.contracts.Nullable

interface ValueListener{
	/**
	 * Implementations must accept a null value; force's handling is implementation-defined.
	 */
	fun onValueChanged(@Nullable value:Any?, force:Boolean)
}
