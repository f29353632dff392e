package parcelize

import android.os.Parcelable

// Reads the static CREATOR field of T via reflection
@Throws(IllegalAccessException::class, NoSuchFieldException::class)
inline fun <reified T : Parcelable> getCreator(): Parcelable.Creator<T> {
    // CREATOR is static, so the receiver is null. getDeclaredField skips superclasses, and a
    // non-Creator value throws IllegalArgumentException.
    return (T::class.java.getDeclaredField("CREATOR").get(
        null
    ) as? Parcelable.Creator<T>)
        ?: throw IllegalArgumentException("Could not access CREATOR field in class ${T::class.qualifiedName}")
}
