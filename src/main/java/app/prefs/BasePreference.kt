/*
 * Builds the SharedPreferences store that each subclass keeps its values in and gives subclasses
 * an editing helper. createPreferences opens the file named by getName(). On API 23 and up it
 * first creates or loads a master key and wraps the file in EncryptedSharedPreferences. Subclasses
 * call createPreferences once and then write through the edit helper.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.security.GeneralSecurityException

open class BasePreference(@ApplicationContext private val context: Context, private val name: String) {

    open fun getName() = name

    /**
     * Uses the MasterKey builder's default key alias in the Android Keystore, so every subclass
     * shares one master key even though each has its own file. Keystore or I/O failures surface as
     * the declared exceptions.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    private fun createMasterKey(): MasterKey {
        return MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
    }

    // Encrypted storage from API 23 on, plain private preferences below that
    protected fun createPreferences(): SharedPreferences {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            EncryptedSharedPreferences.create(
                context, getName(),
                createMasterKey(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } else {
            context.getSharedPreferences(this.getName(), Context.MODE_PRIVATE)
        }
    }

    /**
     * Gathers every put in the block on a single Editor and commits them together, so multi-key
     * writes land as one change. Because it is a member extension, it is only in scope where a
     * BasePreference is the receiver, such as inside subclasses.
     */
    inline fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        block(editor)
        // apply updates the in-memory map at once and writes to disk in the background without
        // reporting failure.
        editor.apply()
    }

}
