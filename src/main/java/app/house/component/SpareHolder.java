/*
 * Same shape as ReservedHolder: a final class that declares nothing and cannot be extended.
 */
package app.house.component;

public final class SpareHolder {
}
