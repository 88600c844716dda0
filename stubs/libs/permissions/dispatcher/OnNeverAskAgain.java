/*
 * Replaces permissions.dispatcher.OnNeverAskAgain of PermissionsDispatcher 2.x (not served here):
 * marks the method called when the user refused them for good.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnNeverAskAgain {

    String[] value();
}
