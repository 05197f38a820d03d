/*
 * Declares an empty final class that has no fields or methods and cannot be subclassed.
 */
package app.house.component;

public final class ReservedHolder {
}
