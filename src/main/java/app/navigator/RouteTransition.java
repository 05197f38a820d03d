/*
 * Immutable pair of enter and exit animation values with value equality, matching hashing and a
 * readable toString.
 */
package app.navigator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RouteTransition {
    public final int enterAnim;
    public final int exitAnim;

    public RouteTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof RouteTransition) {
                RouteTransition other = (RouteTransition) obj;
                if (!(this.enterAnim == other.enterAnim) || !(this.exitAnim == other.exitAnim)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // For example, (1, 2) gives 33, and so does (0, 33). Equal transitions share a hash, but
        // unequal ones may collide.
        return (this.enterAnim * 31) + this.exitAnim;
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("RouteTransition(enterAnim=");
        sb.append(this.enterAnim);
        sb.append(", exitAnim=");
        // Produces text such as "RouteTransition(enterAnim=1, exitAnim=2)".
        return sb.append(this.exitAnim).append(")").toString();
    }
}
