/*
 * Declares a runtime-retained javax.inject qualifier used to select bindings.
 */
package app.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GenericErrorMessage
