/*
 * Replaces io.realm.RealmObject of Realm Java (it cannot run on a JVM): the base of the objects
 * kept in the Realm (MessageInfo). The object a query returns is the stored one itself: what is set
 * on it is saved with the next commitTransaction().
 */
package io.realm;

/**
 * Fields of a stored object can be set here outside a transaction, unlike Realm, which throws
 * IllegalStateException.
 */
public abstract class RealmObject {

    /** The store holding this object; null while it is not (or no longer) in one. */
    Realm.Store store;

    /** Takes this object out of its Realm (inside a write transaction). */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("This object is not in a Realm.");
        }
        store.checkInTransaction();
        store.remove(this);
    }
}
