package app.remittance.nav

import gc.w_2

private class SuccessCallback(
    private val onResult: ((Boolean) -> Unit),
    private val navController: w_2,
) {
    operator fun invoke() {
        // onResult(true) always runs before navController.w0().
        onResult(true)
        navController.w0()
    }
}
