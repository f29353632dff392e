/*
 * Bundles a version number, a nominee-page flag and a GenericPage, each also readable through a
 * peek getter.
 */
package app.finance

import app.home3.GenericPage

data class Metadata(val isNomineePageEnabled: Boolean, val version: Int, val genericPage: GenericPage) {
    val peekGenericPage get() = run { genericPage }
    val peekVersion get() = run { version }
    val peekNomineePageEnabled get() = run { isNomineePageEnabled }
}
