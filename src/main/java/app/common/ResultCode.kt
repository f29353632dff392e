/*
 * A sealed set of result codes, each a singleton holding one integer.
 */
package app.common

sealed class ResultCode(val id: Int) {
    object ResultCode1002 : ResultCode(1002)
    object ResultCode3 : ResultCode(3)
}
