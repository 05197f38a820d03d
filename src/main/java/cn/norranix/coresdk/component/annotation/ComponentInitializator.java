/*
 * Member-less type marker; CLASS retention keeps it in class files but out of runtime reflection.
 */
package cn.norranix.coresdk.component.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ComponentInitializator {
}
