/*
 * Accepts a password only when it equals the first six characters of the hex SHA-256 digest of a
 * fixed prefix followed by the login.
 */
package app.data

import app.contract.CredentialValidator
import java.math.BigInteger
import java.security.MessageDigest

class LoginVerifier : CredentialValidator {
    override fun validate(login: String, password: String): Boolean {
        val bytes = "HASH_PREFIX_PLACEHOLDER$login".toByteArray()
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(bytes)
        return (BigInteger(1, digest).toString(16).padStart(32, '0').substring(0, 6) == password)
    }
}
