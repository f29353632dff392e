package com.prinonia.businessapp

class MainSecrets {
    /**
     * The JVM name is a0, so the native symbol must match a0, not secret0.
     */
    @JvmName("a0")
    external fun secret0(): String


    @JvmName("a1")
    external fun secret1(): String

    /** The sender of the verification SMS (the consent listener and the SMS check read it). */
    fun getSenderId(): String = secret0()

    companion object {

        init {
            System.loadLibrary("mainsecrets")
        }
    }
}
