package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for Realm's query (see Realm): conditions on named fields are joined by AND unless or()
 * stands between them, groups nest, and distinct and sort apply to the matching rows.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> rows;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<String> distinctFields = new ArrayList<>();
    private Comparator<E> order;

    private static final class Group {
        Predicate<Object> predicate = row -> true;
        boolean empty = true;
        boolean or;

        void add(Predicate<Object> condition) {
            if (empty) {
                predicate = condition;
            } else if (or) {
                predicate = predicate.or(condition);
            } else {
                predicate = predicate.and(condition);
            }
            empty = false;
            or = false;
        }
    }

    RealmQuery(Realm realm, Class<E> clazz, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
        groups.push(new Group());
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        java.lang.reflect.Field field = Realm.field(clazz, fieldName);
        groups.peek().add(row -> test.test(Realm.read(row, field)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        // A null value matches no row here; Realm matches rows whose field is null.
        return condition(fieldName, v -> v != null && value != null && ((Number) v).longValue() == value.longValue());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return condition(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return condition(fieldName, Objects::nonNull);
    }

    public RealmQuery<E> or() {
        groups.peek().or = true;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Group group = groups.pop();
        groups.peek().add(group.predicate);
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        Realm.field(clazz, fieldName);
        distinctFields.add(fieldName);
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        java.lang.reflect.Field field = Realm.field(clazz, fieldName);
        Comparator<E> byField = Comparator.comparing(row -> (Comparable) Realm.read(row, field),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    public RealmResults<E> findAll() {
        Predicate<Object> predicate = groups.getLast().predicate;
        List<E> matches = new ArrayList<>();
        for (E row : rows) {
            if (predicate.test(row)) {
                matches.add(row);
            }
        }
        // Distinct runs before sort whatever the call order, so it keeps the first row in stored
        // order; Realm applies them in the order called.
        for (String name : distinctFields) {
            java.lang.reflect.Field field = Realm.field(clazz, name);
            Set<Object> seen = new HashSet<>();
            matches.removeIf(row -> !seen.add(Realm.read(row, field)));
        }
        if (order != null) {
            matches.sort(order);
        }
        return new RealmResults<>(realm, clazz, matches);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    /** The largest value of a numeric field among the matching rows, or null when none has one. */
    public Number max(String fieldName) {
        java.lang.reflect.Field field = Realm.field(clazz, fieldName);
        Number max = null;
        for (E row : findAll()) {
            Number value = (Number) Realm.read(row, field);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }
}
