package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * Stores [callback] under the creation callback key of [HiltViewModelFactory].
 * The callback receives the view model factory and returns the view model.
 */
fun <VMF> MutableCreationExtras.addCreationCallback(
    callback: (VMF) -> ViewModel,
): CreationExtras {
    set(HiltViewModelFactory.CREATION_CALLBACK_KEY) { factory -> callback(factory as VMF) }
    // Returns this same instance, now holding the callback, ready to pass as creation extras; a
    // callback stored earlier under the key is replaced.
    return this
}

/**
 * Copies these extras and adds [callback] to the copy.
 */
fun <VMF> CreationExtras.addCreationCallbackToCopy(
    callback: (VMF) -> ViewModel,
): CreationExtras = MutableCreationExtras(this).addCreationCallback(callback)
