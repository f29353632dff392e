package app.entrypoint;

import viewmodel.ZenneBexCallbacks;

/**
 * Declares nothing beyond ZenneBexCallbacks; implementers need only its members.
 */
public interface ComponentBridge extends ZenneBexCallbacks {
}
