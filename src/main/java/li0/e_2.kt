/*
 * Fetches a Hilt entry point of a requested type from an activity, the application, a fragment or
 * a view by calling EntryPoints.get. Each of the four static functions takes an explicit Class and
 * is @JvmStatic, so Java callers can reach it as a plain static method. Each reified inline
 * function passes T::class.java to its matching static function, so Kotlin callers give the type
 * only as a type argument.
 */
package li0

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

object e_2 {

    @JvmStatic
    fun <T> b(
        activity: Activity,
        entryPoint: Class<T>
    ): T {
        return EntryPoints.get(activity, entryPoint)
    }

    /**
     * Resolves the entry point through the application context.
     */
    @JvmStatic
    fun <T> d(
        context: Context,
        entryPoint: Class<T>
    ): T {
        // Contexts.getApplication turns the application context into the Application, so any
        // Context passed in resolves against application-level components.
        return EntryPoints.get(
            Contexts.getApplication(context.applicationContext),
            entryPoint
        )
    }

    @JvmStatic
    fun <T> f(
        fragment: Fragment,
        entryPoint: Class<T>
    ): T {
        return EntryPoints.get(fragment, entryPoint)
    }

    @JvmStatic
    fun <T> h(view: View, entryPoint: Class<T>): T {
        return EntryPoints.get(view, entryPoint)
    }

    inline fun <reified T : Any> a(activity: Activity): T {
        return b(activity, T::class.java)
    }

    inline fun <reified T : Any> c(context: Context): T {
        return d(context, T::class.java)
    }

    inline fun <reified T : Any> e(fragment: Fragment): T {
        return f(fragment, T::class.java)
    }

    inline fun <reified T : Any> g(view: View): T {
        return h(view, T::class.java)
    }
}
