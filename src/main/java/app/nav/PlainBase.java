/*
 * An empty class with no members, accepted as a navigator constructor argument.
 */
package app.nav;

public class PlainBase {
}
