/*
 * Replaces io.realm.annotations.PrimaryKey of Realm Java (it cannot run on a JVM): marks the field
 * that identifies a RealmObject, by which Realm.copyToRealmOrUpdate finds the object to update.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PrimaryKey {
}
