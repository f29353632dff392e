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
 * transactions (newest first, as many as the page size asks) and the promo banners active now; and for the
 * home's other tabs: the statement (history pages, search, daily and monthly summaries) and the inbox's
 * transaction notifications, all read from the same ledger; promotions, trade letters (acknowledged one by
 * one) and campaigns (progress counted from the ledger).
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

    /** A promo banner with the period it is shown in (epoch millis) and, if it has one, its details sheet's text. */
    static final class Banner {
        final String name;
        final String imageUrl;
        final long effective;
        final long expiry;
        final String actionType;
        final String actionLink;
        String detailsTitle;
        String detailsBody;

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
    private static final List<Banner> promotions = new CopyOnWriteArrayList<>();
    private static final Map<String, String[]> tradeLetters = new java.util.LinkedHashMap<>();
    private static final List<Campaign> campaigns = new CopyOnWriteArrayList<>();

    /** A campaign: a count of one service's transactions to reach before it expires, and the incentive it pays. */
    static final class Campaign {
        final String id;
        final String title;
        final int featureId;
        final int target;
        final double incentive;
        final long expiry;

        Campaign(String id, String title, int featureId, int target, double incentive, long expiry) {
            this.id = id;
            this.title = title;
            this.featureId = featureId;
            this.target = target;
            this.incentive = incentive;
            this.expiry = expiry;
        }
    }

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

    /**
     * A banner shown between the two times (tests' set-up); with a details title, its tap opens a details sheet with
     * the title and body, whose Proceed follows its action.
     */
    public static void addBanner(String name, String imageUrl, long effective, long expiry, String actionType, String actionLink,
                                 String detailsTitle, String detailsBody) {
        Banner banner = new Banner(name, imageUrl, effective, expiry, actionType, actionLink);
        banner.detailsTitle = detailsTitle;
        banner.detailsBody = detailsBody;
        banners.add(banner);
    }

    /** A promotion in the inbox, shown between the two times, with its call to action (tests' set-up). */
    public static void addPromotion(String title, String body, long effective, long expiry, String actionType, String actionLink) {
        promotions.add(new Banner(title, body, effective, expiry, actionType, actionLink));
    }

    /** A trade letter published now, unacknowledged (tests' set-up); returns its id. */
    public static String addTradeLetter(String title, String contentUrl) {
        synchronized (tradeLetters) {
            String id = "TL" + (100 + tradeLetters.size());
            tradeLetters.put(id, new String[] {title, contentUrl, "Unacknowledged", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date())});
            return id;
        }
    }

    /** A trade letter's state, "Acknowledged" or "Unacknowledged" (tests read it). */
    public static String tradeLetterState(String id) {
        synchronized (tradeLetters) {
            return tradeLetters.get(id)[2];
        }
    }

    /** A campaign of the given service, open until expiry (tests' set-up). */
    public static void addCampaign(String title, int featureId, int target, double incentive, long expiry) {
        campaigns.add(new Campaign("CMP" + (1 + campaigns.size()), title, featureId, target, incentive, expiry));
    }

    @Override
    public MockResponse handle(Backend backend, String path, RecordedRequest request, JsonObject body) {
        switch (path) {
            case "/balance/api/balance/current":
            case "/transaction/latest":
            case "/agent/promo-banner/active":
            case "/transaction/history/v2":
            case "/transaction/search":
            case "/summary/dailyTrxSummary":
            case "/summary/monthlyTrxSummary":
            case "/notification/history":
            case "/agent/notification/list":
            case "/api/trade-letter/list":
            case "/api/campaign/list":
                break;
            default:
                if (!path.startsWith("/api/trade-letter/")) {
                    return null;
                }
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
            case "/agent/promo-banner/active":
                return activeBanners(backend);
            case "/transaction/history/v2":
                return legacy(backend, history(wallet, body, null));
            case "/transaction/search":
                return legacy(backend, history(wallet, body, Backend.text(body, "searchKey")));
            case "/summary/dailyTrxSummary":
                return legacy(backend, summary(wallet, "yyyy-MM-dd", "dailyTrxSummary"));
            case "/summary/monthlyTrxSummary":
                return legacy(backend, summary(wallet, "yyyy-MM", "monthlyTransSummary"));
            case "/notification/history":
                return legacy(backend, notifications(wallet, body));
            case "/agent/notification/list":
                return legacy(backend, promotions());
            case "/api/trade-letter/list":
                return tradeLetterList(backend, body);
            case "/api/campaign/list":
                return campaignList(backend, wallet);
            default:
                return updateTradeLetter(backend, path.substring("/api/trade-letter/".length()), body);
        }
    }

    /** A count the app sends as a number or a string ("20", 20 or 20.0), or the default when it sends none. */
    private static int count(JsonObject body, String name, int fallback) {
        String value = Backend.text(body, name);
        return value == null ? fallback : (int) Double.parseDouble(value);
    }

    /** The legacy clients read a status code beside the data. */
    private static MockResponse legacy(Backend backend, JsonObject out) {
        out.addProperty("statusCode", "0000");
        return backend.ok(out);
    }

    /** The wallet's ledger, newest first (of two entries of the same time, the one recorded later). */
    private static List<Transaction> newestFirst(Backend.Wallet wallet) {
        List<Transaction> history = new ArrayList<>(histories.getOrDefault(wallet.number, new ArrayList<>()));
        java.util.Collections.reverse(history);
        history.sort((a, b) -> b.time.compareTo(a.time));
        return history;
    }

    /** A page of the statement after the pivot (the last id of the page before), or the matches of a search key. */
    private static JsonObject history(Backend.Wallet wallet, JsonObject body, String searchKey) {
        List<Transaction> history = newestFirst(wallet);
        List<Transaction> page = new ArrayList<>();
        String next = null;
        if (searchKey != null) {
            for (Transaction trx : history) {
                if (trx.id.equalsIgnoreCase(searchKey) || trx.counterparty.contains(searchKey)) {
                    page.add(trx);
                }
            }
        } else {
            String pivot = Backend.text(body, "pivot");
            int size = count(body, "pageSize", 20);
            int start = 0;
            for (int i = 0; pivot != null && i < history.size(); i++) {
                if (history.get(i).id.equals(pivot)) {
                    start = i + 1;
                }
            }
            page.addAll(history.subList(Math.min(start, history.size()), Math.min(start + size, history.size())));
            next = start + size < history.size() ? page.get(page.size() - 1).id : null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        JsonArray list = new JsonArray();
        for (Transaction trx : page) {
            JsonObject item = new JsonObject();
            item.addProperty("serviceName", trx.serviceName);
            item.addProperty("serviceNameEn", trx.serviceName);
            item.addProperty("serviceNameBn", trx.serviceName);
            item.addProperty("featureId", trx.featureId);
            item.addProperty("accountNumber", trx.counterparty);
            item.addProperty("transactionId", trx.id);
            item.addProperty("amount", trx.amount);
            item.addProperty("commission", 0.0);
            item.addProperty("creditTransaction", trx.credit);
            item.addProperty("transactionTime", format.format(trx.time));
            item.addProperty("transactionFee", 0.0);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("lastTransactionTimestamp", history.isEmpty() ? null : format.format(history.get(0).time));
        data.add("transactions", list);
        data.addProperty("currency", "BDT");
        data.addProperty("nextPivot", next);
        JsonObject out = new JsonObject();
        out.add("transactionData", data);
        return out;
    }

    /** Totals by service of the current day or month, with the balance before and after it. */
    private static JsonObject summary(Backend.Wallet wallet, String period, String name) {
        SimpleDateFormat key = new SimpleDateFormat(period, Locale.ENGLISH);
        String now = key.format(new Date());
        double balance = balances.getOrDefault(wallet.number, 0.0);
        double moved = 0;
        Map<String, JsonObject> byService = new java.util.LinkedHashMap<>();
        // The row the app reads the period's totals from (all transactions, by the server's type name).
        JsonObject total = typeRow("Total Transaction", true, 0);
        for (Transaction trx : histories.getOrDefault(wallet.number, new ArrayList<>())) {
            if (!key.format(trx.time).equals(now)) {
                continue;
            }
            moved += trx.credit ? trx.amount : -trx.amount;
            tally(byService.computeIfAbsent(trx.serviceName + trx.credit,
                    k -> typeRow(trx.serviceName, trx.credit, trx.featureId)), trx);
            tally(total, trx);
        }
        JsonArray types = new JsonArray();
        byService.values().forEach(types::add);
        types.add(total);
        String time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date());
        JsonObject summary = new JsonObject();
        summary.addProperty("lastUpdateTime", time);
        summary.addProperty("startBalance", balance - moved);
        summary.addProperty("lastBalance", balance);
        summary.add("trxTypeSummaries", types);
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", time);
        if (name.equals("dailyTrxSummary")) {
            summary.addProperty("campaignCommission", 0.0);
            summary.addProperty("registartionCommission", 0.0);
            out.add(name, summary);
        } else {
            summary.addProperty("trxMonth", now.substring(5));
            summary.addProperty("trxYear", now.substring(0, 4));
            for (String count : new String[] {"acceptedRegNumber", "inProgressRegNumber", "rejectedRegNumber", "totalRegNumber"}) {
                summary.addProperty(count, 0);
            }
            JsonArray months = new JsonArray();
            months.add(summary);
            JsonObject monthly = new JsonObject();
            monthly.addProperty("lastUpdateTime", time);
            monthly.add("trxMonthSummaries", months);
            out.add(name, monthly);
        }
        return out;
    }

    /** A summary row of one transaction type, nothing counted yet. */
    private static JsonObject typeRow(String type, boolean credit, int featureId) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", 0.0);
        o.addProperty("commission", 0.0);
        o.addProperty("trxCount", 0);
        o.addProperty("trxType", type);
        o.addProperty("creditTransaction", credit);
        o.addProperty("featureId", featureId);
        o.addProperty("serviceNameEn", type);
        o.addProperty("serviceNameBn", type);
        return o;
    }

    /** Counts a transaction into a summary row. */
    private static void tally(JsonObject row, Transaction trx) {
        row.addProperty("amount", row.get("amount").getAsDouble() + trx.amount);
        row.addProperty("trxCount", row.get("trxCount").getAsInt() + 1);
    }

    /** The inbox's transaction notifications: one a ledger entry, newest first, paged by index. */
    private static JsonObject notifications(Backend.Wallet wallet, JsonObject body) {
        List<Transaction> history = newestFirst(wallet);
        String token = Backend.text(body, "pageToken");
        int start = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        int end = Math.min(history.size(), start + count(body, "pageSize", 20));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        JsonArray list = new JsonArray();
        for (Transaction trx : history.subList(Math.min(start, end), end)) {
            JsonObject account = new JsonObject();
            account.addProperty("name", trx.counterparty);
            account.addProperty("accountNumber", trx.counterparty);
            JsonObject content = new JsonObject();
            content.addProperty("trxID", trx.id);
            content.addProperty("cpsGenerationTime", format.format(trx.time));
            content.addProperty("dbInsertionTime", format.format(trx.time));
            content.addProperty("amount", trx.amount);
            content.addProperty("serviceNameEN", trx.serviceName);
            content.addProperty("serviceNameBN", trx.serviceName);
            content.addProperty("transactionType", trx.credit ? "CR" : "DR");
            content.addProperty("otherParty", trx.counterparty);
            content.addProperty("reasonTypeID", String.valueOf(trx.featureId));
            content.addProperty("statusEN", "Successful");
            content.addProperty("statusBN", "Successful");
            JsonObject payload = new JsonObject();
            payload.add("account", account);
            payload.add("content", content);
            JsonObject item = new JsonObject();
            item.addProperty("notificationIdentifier", "N" + trx.id);
            item.addProperty("notificationType", "TRANSACTION");
            item.addProperty("feature", trx.featureId);
            item.addProperty("title", trx.serviceName);
            item.addProperty("type", trx.credit ? "CR" : "DR");
            item.addProperty("body", trx.serviceName + " " + trx.amount);
            item.addProperty("message", trx.serviceName);
            item.add("payload", payload);
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("notificationList", list);
        out.addProperty("pageToken", end < history.size() ? String.valueOf(end) : null);
        return out;
    }

    private static JsonObject promotions() {
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (Banner promotion : promotions) {
            if (promotion.effective <= now && now <= promotion.expiry) {
                JsonObject item = new JsonObject();
                item.addProperty("notificationId", "P" + promotions.indexOf(promotion));
                item.addProperty("msisdn", "");
                item.addProperty("title", promotion.name);
                item.addProperty("body", promotion.imageUrl);
                item.addProperty("effectiveDate", promotion.effective);
                item.addProperty("expiryDate", promotion.expiry);
                item.addProperty("actionType", promotion.actionType);
                item.addProperty("actionLink", promotion.actionLink);
                list.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("notificationList", list);
        return out;
    }

    private static MockResponse tradeLetterList(Backend backend, JsonObject body) {
        JsonArray list = new JsonArray();
        synchronized (tradeLetters) {
            for (Map.Entry<String, String[]> letter : tradeLetters.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", letter.getKey());
                item.addProperty("title", letter.getValue()[0]);
                item.addProperty("contentUrl", letter.getValue()[1]);
                item.addProperty("state", letter.getValue()[2]);
                item.addProperty("publishTime", letter.getValue()[3]);
                list.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date()));
        out.add("tradeLetters", list);
        out.addProperty("tncUrl", backend.url() + "trade-letter/terms");
        return backend.ok(out);
    }

    private static MockResponse updateTradeLetter(Backend backend, String id, JsonObject body) {
        String state = Backend.text(body, "state");
        synchronized (tradeLetters) {
            if (!tradeLetters.containsKey(id)) {
                return backend.error(404, "NOT_FOUND", "No such trade letter");
            }
            if (!"Acknowledged".equals(state) && !"Unacknowledged".equals(state)) {
                return backend.error(400, "INVALID_STATE", "Unknown state");
            }
            tradeLetters.get(id)[2] = state;
        }
        JsonObject out = new JsonObject();
        out.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date()));
        return backend.ok(out);
    }

    /** The campaigns, each with the wallet's count so far of the service it rewards (completed, expired or in progress). */
    private static MockResponse campaignList(Backend backend, Backend.Wallet wallet) {
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (Campaign campaign : campaigns) {
            int done = 0;
            for (Transaction trx : histories.getOrDefault(wallet.number, new ArrayList<>())) {
                if (trx.featureId == campaign.featureId) {
                    done++;
                }
            }
            JsonObject expiration = new JsonObject();
            expiration.addProperty("dateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).format(new Date(campaign.expiry)));
            expiration.addProperty("label", "Ends");
            JsonObject service = new JsonObject();
            service.addProperty("label", "Done");
            service.addProperty("detail", done + "/" + campaign.target);
            JsonObject target = new JsonObject();
            target.addProperty("targetToReach", String.valueOf(Math.max(0, campaign.target - done)));
            target.addProperty("label", "Left");
            target.addProperty("targetType", "COUNT");
            target.addProperty("incentiveAmount", campaign.incentive);
            target.addProperty("displayOrder", 1);
            JsonArray targets = new JsonArray();
            targets.add(target);
            JsonObject item = new JsonObject();
            item.addProperty("campaignId", campaign.id);
            item.addProperty("title", campaign.title);
            item.addProperty("status", done >= campaign.target ? "COMPLETED" : campaign.expiry < now ? "EXPIRED" : "IN_PROGRESS");
            item.addProperty("aggregateIncentiveAmount", done >= campaign.target ? campaign.incentive : 0.0);
            item.addProperty("displayOrder", campaigns.indexOf(campaign) + 1);
            item.add("expirationDetails", expiration);
            item.add("tags", new JsonArray());
            item.add("serviceDetails", service);
            item.add("targets", targets);
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("termsAndConditionUrl", backend.url() + "campaign/terms");
        out.add("campaigns", list);
        return backend.ok(out);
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
        List<Transaction> history = newestFirst(wallet);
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
                item.addProperty("isBottomModalAvailable", banner.detailsTitle != null);
                item.addProperty("bottomModalTitle", banner.detailsTitle);
                item.addProperty("bottomModalBody", banner.detailsBody);
                list.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("promoBanners", list);
        return backend.ok(out);
    }
}
