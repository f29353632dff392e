package qualifier

import javax.inject.Qualifier

/** Marks the Retrofit instance of the app's back-end API (GarteNexModule). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RetrofitQualifier
