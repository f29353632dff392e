/*
 * Loads exchange rates and currency quotes from ApiClient for the current account. getRates takes
 * the account from a LocalAccountStore, and fetchQuote takes it from the stored Realm user
 * profile. Both supply UserNotFoundException alongside the API call in their chains.
 */
package app.core;

import account.AccountInfo;

import api.ApiClient;

import exchange.ExchangeQuoteResponse;
import exchange.ExchangeRatesResponse;

import io.reactivex.Observable;

import store.AccountStore;
import store.LocalAccountStore;

import app.error4.UserNotFoundException;
import app.model.ExchangeRate;
import app.model.User2;

import io.RealmStore;

public class ExchangeRateService {
    private AccountStore store = new LocalAccountStore();

    private static ExchangeRatesResponse passThrough(ExchangeRatesResponse r) throws Exception {
        return r;
    }

    /**
     * Requests rates for the account number; passThrough leaves each response unchanged.
     */
    private static Observable loadRates(AccountInfo account) {
        return ApiClient.fetchRates(account.getAccountNumber())
                .map(ExchangeRateService::passThrough);
    }

    private static ExchangeRate toRate(ExchangeQuoteResponse r) throws Exception {
        // Constructor order is rate, amount, currency.
        return new ExchangeRate(r.getRate(), r.getAmount(), r.getCurrency());
    }

    /**
     * Sends the account number with both currencies and both amounts to the quote API, then maps
     * the reply to ExchangeRate through toRate.
     */
    private static Observable fetchRate(String fromCurrency, double fromAmount,
            double toAmount, String toCurrency, User2 account) {
        return ApiClient.fetchQuote(account.getAccountNumber(), fromCurrency,
                        fromAmount, toAmount, toCurrency)
                .map(ExchangeRateService::toRate);
    }

    public Observable<ExchangeRatesResponse> getRates() {
        return store.getActiveAccount()
                .i(ExchangeRateService::loadRates)
                .p(UserNotFoundException::new);
    }

    public Observable<ExchangeRate> fetchQuote(String fromCurrency, double fromAmount,
            double toAmount, String toCurrency) {
        return RealmStore.getUserProfile()
                .i(u -> fetchRate(fromCurrency, fromAmount, toAmount, toCurrency, u))
                .m(Observable.error(new UserNotFoundException("User not found in local database")));
    }
}
