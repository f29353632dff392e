package app.remittance.nav

import gc.v0_2

/**
 * Identical to NavigateSinglePopA; Fail navigation passes this one.
 */
object NavigateSinglePopB: (v0_2) -> Unit {
    override fun invoke(singleOnTop: v0_2) {
        singleOnTop.m(true)
    }
}
