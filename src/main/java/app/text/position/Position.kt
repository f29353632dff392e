/*
 * Serializable line-and-column pair, with INVALID (-1, -1) as a sentinel value.
 */
package app.text.position

import java.io.Serializable

data class Position(val line: Int, val column: Int) : Serializable {
    companion object {
        val INVALID: Position = Position(-1, -1)
    }
}
