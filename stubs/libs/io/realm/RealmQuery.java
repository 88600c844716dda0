/*
 * Replaces io.realm.RealmQuery of Realm Java (it cannot run on a JVM): conditions on the fields of
 * one class of stored objects. Conditions in a row must all hold, or() separates alternatives, and
 * beginGroup()/endGroup() bracket a part, as in Realm.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private static final Object OR = new Object();
    private static final Object BEGIN = new Object();
    private static final Object END = new Object();

    private final Realm.Store store;
    private final Class<E> clazz;
    /** Conditions (Condition) and the markers OR, BEGIN and END, in the order given. */
    private final List<Object> terms = new ArrayList<>();

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    private static final class Condition {
        final String fieldName;
        final Object value;
        final boolean equal;

        Condition(String fieldName, Object value, boolean equal) {
            this.fieldName = fieldName;
            this.value = value;
            this.equal = equal;
        }

        boolean holds(RealmObject object) {
            Object fieldValue = Realm.Store.valueOf(object, fieldName);
            boolean same = fieldValue == null ? value == null : fieldValue.equals(value);
            return same == equal;
        }
    }

    /**
     * An unknown field name is only caught by findAll, and only when an object of the class is
     * stored. Realm throws IllegalArgumentException here at once.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        terms.add(new Condition(fieldName, value, true));
        return this;
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        terms.add(new Condition(fieldName, value, false));
        return this;
    }

    public RealmQuery<E> or() {
        terms.add(OR);
        return this;
    }

    public RealmQuery<E> beginGroup() {
        terms.add(BEGIN);
        return this;
    }

    public RealmQuery<E> endGroup() {
        terms.add(END);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : store.objectsOf(clazz)) {
            int[] next = {0};
            if (anyOf(object, next)) {
                found.add(object);
            }
        }
        return new RealmResults<>(found);
    }

    /** alternatives := all ( OR all )* */
    private boolean anyOf(RealmObject object, int[] next) {
        boolean result = allOf(object, next);
        while (next[0] < terms.size() && terms.get(next[0]) == OR) {
            next[0]++;
            result |= allOf(object, next);
        }
        return result;
    }

    /** all := ( condition | BEGIN alternatives END )* */
    private boolean allOf(RealmObject object, int[] next) {
        boolean result = true;
        while (next[0] < terms.size()) {
            Object term = terms.get(next[0]);
            if (term == OR || term == END) {
                break;
            }
            next[0]++;
            if (term == BEGIN) {
                result &= anyOf(object, next);
                next[0]++; // END
            } else {
                result &= ((Condition) term).holds(object);
            }
        }
        return result;
    }
}
