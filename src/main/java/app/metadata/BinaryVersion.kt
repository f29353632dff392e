/*
 * Holds a version number split into major, minor, patch and further components, with absent
 * leading parts stored as -1. Comparisons go major, then minor, then patch, and equality also
 * needs the same subclass.
 */
package app.metadata

/**
 * Generic binary version for serialized Kotlin declarations.
 */
abstract class BinaryVersion(vararg numbers: Int) {

    companion object {
    }

    val versionNumbers: IntArray = numbers
    val major: Int = numbers.getOrElse(0) { -1 }
    val minor: Int = numbers.getOrElse(1) { -1 }
    private val patch: Int = numbers.getOrElse(2) { -1 }
    private val extra: List<Int> = if (numbers.size > 3) {
        require(numbers.size <= 1024) { "BinaryVersion with length more than 1024 are not supported. Provided length ${versionNumbers.size}." }
        numbers.drop(3)
    } else {
        emptyList()
    }

    /**
     * Stops at the first differing component, so version 1.4.2 against (1, 3, 9) returns true at
     * minor.
     */
    fun isAtLeastTriple(maj: Int, min: Int, pat: Int): Boolean {
        if (major > maj) return true
        if (major < maj) return false

        if (minor > min) return true
        if (minor < min) return false

        return patch >= pat
    }

    fun isAtLeastVersion(version: BinaryVersion): Boolean =
        isAtLeastTriple(version.major, version.minor, version.patch)

    fun isAtMost(maj: Int, min: Int, pat: Int): Boolean {
        if (major < maj) return true
        if (major > maj) return false

        if (minor < min) return true
        if (minor > min) return false

        return patch <= pat
    }

    override fun equals(other: Any?): Boolean =
        other is BinaryVersion &&
                javaClass == other.javaClass &&
                major == other.major &&
                minor == other.minor &&
                patch == other.patch &&
                extra == other.extra

    /**
     * A major of 0 needs identical minors; otherwise the majors must match and this minor may not
     * exceed ourVersion's, so 1.3 suits 1.5 but not the reverse.
     */
    protected fun isCompatibleWith(ourVersion: BinaryVersion): Boolean =
        if (major == 0)
            ourVersion.major == 0 && minor == ourVersion.minor
        else
            major == ourVersion.major && minor <= ourVersion.minor

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extra.hashCode()
        return result
    }

    /**
     * Prints the components before the first -1, so (1, 2, -1, 5) prints 1.2, and a leading -1
     * prints unknown.
     */
    override fun toString(): String =
        versionNumbers.asList().takeWhile { it != -1 }.let { if (it.isEmpty()) "unknown" else it.joinToString(".") }
}
