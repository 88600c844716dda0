/*
 * Replaces io.realm.Sort of Realm Java (it cannot run on a JVM): the order RealmResults.sort gives.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
