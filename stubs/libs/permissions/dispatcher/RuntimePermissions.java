/*
 * Replaces permissions.dispatcher.RuntimePermissions of PermissionsDispatcher 2.x (not served here):
 * marks an Activity or Fragment that has a committed *PermissionsDispatcher class.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
