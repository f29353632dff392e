package app.qualifiers

import javax.inject.Qualifier

/** Marks the Retrofit instance of the app's back-end API (ZenneBexModule). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiRetrofit
