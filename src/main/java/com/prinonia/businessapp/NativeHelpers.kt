/*
 * Exposes one native string function and loads the helpers library when the class initializes.
 */
package com.prinonia.businessapp

class NativeHelpers {

    @JvmName("a0")
    external fun helper0(): String

    companion object {

        init {
            System.loadLibrary("helpers")
        }
    }
}
