package app.entrypoint;

import viewmodel.ZenneBexCallbacks;

/**
 * Adds no members; implementers supply only what ZenneBexCallbacks declares.
 */
public interface EntryPointComponent extends ZenneBexCallbacks{

    interface EntryPointBuilder extends ZenneBexCallbacks.Listener {}
}
