package app.core;

import account.AccountInfo;

import api.ApiClient;

import exchange.ExchangeQuoteResponse;
import exchange.ExchangeRatesResponse;

import hm0.b0_2;

import store.AccountStore;
import store.LocalAccountStore;

import app.error4.UserNotFoundException;
import app.model.ExchangeRate;
import app.model.User2;

import io.RealmStore;

public class ExchangeRateService {
    /**
     * Rates use this store's active account, while quotes use the Realm user profile.
     */
    private AccountStore store = new LocalAccountStore();

    /**
     * Identity mapping; it only adapts the stream type.
     */
    private static ExchangeRatesResponse passThrough(ExchangeRatesResponse r) throws Exception {
        return r;
    }

    private static b0_2 loadRates(AccountInfo account) {
        return ApiClient.fetchRates(account.getAccountNumber())
                .map(ExchangeRateService::passThrough);
    }

    private static ExchangeRate toRate(ExchangeQuoteResponse r) throws Exception {
        return new ExchangeRate(r.getRate(), r.getAmount(), r.getCurrency());
    }

    /**
     * The account comes last here but its number is the first argument of the API call.
     */
    private static b0_2 fetchRate(String fromCurrency, double fromAmount,
            double toAmount, String toCurrency, User2 account) {
        return ApiClient.fetchQuote(account.getAccountNumber(), fromCurrency,
                        fromAmount, toAmount, toCurrency)
                .map(ExchangeRateService::toRate);
    }

    /**
     * The exception is given as a constructor reference, so it is built only when invoked, unlike
     * fetchQuote's.
     */
    public b0_2<ExchangeRatesResponse> getRates() {
        return store.getActiveAccount()
                .i(ExchangeRateService::loadRates)
                .p(UserNotFoundException::new);
    }

    public b0_2<ExchangeRate> fetchQuote(String fromCurrency, double fromAmount,
            double toAmount, String toCurrency) {
        return RealmStore.getUserProfile()
                .i(u -> fetchRate(fromCurrency, fromAmount, toAmount, toCurrency, u))
                .m(b0_2.error(new UserNotFoundException("User not found in local database")));
    }
}
