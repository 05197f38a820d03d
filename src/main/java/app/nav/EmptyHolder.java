/*
 * An empty class with no fields or methods.
 */
package app.nav;

public class EmptyHolder {
}
