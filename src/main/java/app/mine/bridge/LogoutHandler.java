/*
 * Single-method contract for logging out; each implementation decides what logging out clears.
 */
package app.mine.bridge;

public interface LogoutHandler {
    void logout();
}
