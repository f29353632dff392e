package com.prinonia.businessapp

class Secrets {
    /**
     * JvmName fixes the native symbol, so renaming these Kotlin functions is harmless.
     */
    @JvmName("a0")
    external fun secret0(): String


    @JvmName("a1")
    external fun secret1(): String


    @JvmName("a2")
    external fun secret2(): String

    /** The sender of the verification SMS (the consent listener and the SMS check read it). */
    fun getSenderId(): String = secret0()

    companion object {

        init {
            System.loadLibrary("secrets")
        }
    }
}
