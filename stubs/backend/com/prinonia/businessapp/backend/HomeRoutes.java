package com.prinonia.businessapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Back-end stand-in for the home dashboard (test scope): the logged-in wallet's balance, its latest
 * transactions (newest first, as many as the page size asks) and the promo banners active now.
 */
public final class HomeRoutes implements Backend.Routes {

    /** One transaction of a wallet's history, as transaction/latest lists it. */
    static final class Transaction {
        final String id;
        final String serviceName;
        final int featureId;
        final String counterparty;
        final double amount;
        final boolean credit;
        final Date time;

        Transaction(String id, String serviceName, int featureId, String counterparty, double amount, boolean credit, Date time) {
            this.id = id;
            this.serviceName = serviceName;
            this.featureId = featureId;
            this.counterparty = counterparty;
            this.amount = amount;
            this.credit = credit;
            this.time = time;
        }
    }

    /** A promo banner with the period it is shown in (epoch millis). */
    static final class Banner {
        final String name;
        final String imageUrl;
        final long effective;
        final long expiry;
        final String actionType;
        final String actionLink;

        Banner(String name, String imageUrl, long effective, long expiry, String actionType, String actionLink) {
            this.name = name;
            this.imageUrl = imageUrl;
            this.effective = effective;
            this.expiry = expiry;
            this.actionType = actionType;
            this.actionLink = actionLink;
        }
    }

    private static final Map<String, Double> balances = new ConcurrentHashMap<>();
    private static final Map<String, List<Transaction>> histories = new ConcurrentHashMap<>();
    private static final List<Banner> banners = new CopyOnWriteArrayList<>();

    /** Moves a wallet's balance and records the transaction in its history (tests' set-up, other parts' money moves). */
    public static void record(String number, String serviceName, int featureId, String counterparty, double amount, boolean credit) {
        String wallet = Backend.normalize(number);
        balances.merge(wallet, credit ? amount : -amount, Double::sum);
        List<Transaction> history = histories.computeIfAbsent(wallet, k -> new CopyOnWriteArrayList<>());
        history.add(new Transaction("TRX" + (1000 + history.size()), serviceName, featureId, counterparty, amount, credit, new Date()));
    }

    /** A wallet's balance (other parts check it before they move money). */
    static double balanceOf(String number) {
        return balances.getOrDefault(Backend.normalize(number), 0.0);
    }

    /** A banner shown between the two times (tests' set-up). */
    public static void addBanner(String name, String imageUrl, long effective, long expiry, String actionType, String actionLink) {
        banners.add(new Banner(name, imageUrl, effective, expiry, actionType, actionLink));
    }

    @Override
    public MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body) {
        switch (path) {
            case "/balance/api/balance/current":
            case "/transaction/latest":
            case "/agent/promo-banner/active":
                break;
            default:
                return null;
        }
        Backend.Wallet wallet = backend.session(request);
        if (wallet == null) {
            return backend.error(401, "UNAUTHORIZED", "Log in again");
        }
        switch (path) {
            case "/balance/api/balance/current":
                return balance(backend, wallet);
            case "/transaction/latest":
                return latest(backend, wallet, body);
            default:
                return activeBanners(backend);
        }
    }

    private MockResponse balance(Backend backend, Backend.Wallet wallet) {
        double amount = balances.getOrDefault(wallet.number, 0.0);
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date()));
        out.addProperty("accountStatus", "ACTIVE");
        out.addProperty("currency", "BDT");
        out.addProperty("currentBalance", amount);
        out.addProperty("availableBalance", amount);
        return backend.ok(out);
    }

    private MockResponse latest(Backend backend, Backend.Wallet wallet, JsonObject body) {
        int limit;
        try {
            limit = Integer.parseInt(Backend.text(body, "pageSize"));
        } catch (NumberFormatException e) {
            return backend.error(400, "INVALID_PAGE_SIZE", "pageSize must be a number");
        }
        List<Transaction> history = new ArrayList<>(histories.getOrDefault(wallet.number, new ArrayList<>()));
        history.sort((a, b) -> b.time.compareTo(a.time));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        JsonArray list = new JsonArray();
        for (Transaction trx : history.subList(0, Math.min(limit, history.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("serviceName", trx.serviceName);
            item.addProperty("serviceNameEn", trx.serviceName);
            item.addProperty("featureId", trx.featureId);
            item.addProperty("transactionId", trx.id);
            item.addProperty("transactionTime", format.format(trx.time));
            item.addProperty("transactionType", trx.credit ? "CREDIT" : "DEBIT");
            item.addProperty("transactionDesc", trx.serviceName);
            item.addProperty("accountNumber", trx.counterparty);
            item.addProperty("creditTransaction", trx.credit);
            item.addProperty("amount", trx.amount);
            item.addProperty("commission", 0.0);
            item.addProperty("reasonType", trx.serviceName);
            item.addProperty("transactionFee", 0.0);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("lastTransactionId", history.isEmpty() ? null : history.get(0).id);
        data.add("transactions", list);
        data.addProperty("currency", "BDT");
        JsonObject out = new JsonObject();
        out.add("transactionData", data);
        return backend.ok(out);
    }

    private MockResponse activeBanners(Backend backend) {
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (Banner banner : banners) {
            if (banner.effective <= now && now <= banner.expiry) {
                JsonObject item = new JsonObject();
                item.addProperty("bannerName", banner.name);
                item.addProperty("imageUrl", banner.imageUrl);
                item.addProperty("effectiveDate", banner.effective);
                item.addProperty("expiryDate", banner.expiry);
                item.addProperty("actionType", banner.actionType);
                item.addProperty("actionLink", banner.actionLink);
                item.addProperty("isBottomModalAvailable", false);
                list.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("promoBanners", list);
        return backend.ok(out);
    }
}
