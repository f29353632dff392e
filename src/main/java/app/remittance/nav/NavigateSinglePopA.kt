package app.remittance.nav

import gc.v0_2

/**
 * Identical to NavigateSinglePopB; Success navigation passes this one.
 */
object NavigateSinglePopA: (v0_2) -> Unit {
    override fun invoke(singleOnTop: v0_2) {
        singleOnTop.m(true)
    }
}
