/*
 * Type annotation whose version element defaults to "main"; CLASS retention keeps it in class
 * files, not at runtime.
 */
package cn.norranix.coresdk.component.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ComponentService {
    String version() default "main";
}
