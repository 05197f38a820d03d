/*
 * Marks methods with one or more event names; CLASS retention keeps it in class files but hides it
 * from runtime reflection.
 */
package cn.norranix.coresdk.liveevent.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface LiveEventBus {
    String[] value();
}
