/*
 * Submits a request built from a from-date and the stored user's account number, subscribed on
 * Schedulers.io with a RequestSubscriber. Does nothing when no user profile is stored, and keeps
 * no handle to the running request.
 */
package app.core;

import api.ApiClient;

import io.reactivex.schedulers.Schedulers;

import io.RealmStore;

import app.model.User2;

public class RequestLauncher {

    private void launch(String fromDate, User2 user) {
        ApiClient.submitRequest(fromDate, user.getAccountNumber())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RequestSubscriber(this));
    }

    public void submit(String fromDate) {
        RealmStore.getUserProfile().ifPresent(user -> launch(fromDate, user));
    }

}
