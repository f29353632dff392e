package app.di4

import kycservice.KycController
import kycservice.KycControllerImpl

@ii0.h_2
@ki0.e_2(mi0.b_2::class)
object UtilityModule {

    @ii0.i_2
    @zi0.a_2
    fun provideUtility(): KycController {
        // Each call of this method builds a new KycControllerImpl.
        return KycControllerImpl()
    }
}
