/*
 * Contract for a suspending check of the stored session token.
 */
package app.location3

interface AuthService {
    suspend fun validateToken()
}
