/*
 * Immutable holder for four corner radii, given in the order top-left, top-right, bottom-left,
 * bottom-right. The no-argument constructor gives square corners. equals and hashCode both use
 * exact float semantics, so equal instances hash alike and work as map keys.
 */
package app.ui.tab;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 圆角配置
 */
public final class RoundRadius {
    public final float topLeft;
    public final float topRight;
    public final float bottomLeft;
    public final float bottomRight;

    public RoundRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    public RoundRadius() {
        this(0f, 0f, 0f, 0f);
    }

    @Override
    @NotNull
    public String toString() {
        return "RoundRadius(topLeft=" + this.topLeft + ", topRight=" + this.topRight + ", bottomLeft=" + this.bottomLeft + ", bottomRight=" + this.bottomRight + ")";
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the floatToIntBits of each corner, in declaration
        // order.
        int floatToIntBits = Float.floatToIntBits(this.topLeft) * 31;
        int floatToIntBits2 = (floatToIntBits + Float.floatToIntBits(this.topRight)) * 31;
        int floatToIntBits3 = (floatToIntBits2 + Float.floatToIntBits(this.bottomLeft)) * 31;
        return floatToIntBits3 + Float.floatToIntBits(this.bottomRight);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof RoundRadius) {
                RoundRadius other = (RoundRadius) obj;
                // Float.compare, not ==, so NaN equals NaN and 0f differs from −0f. This matches
                // floatToIntBits in hashCode.
                if (!(Float.compare(this.topLeft, other.topLeft) != 0 || Float.compare(this.topRight, other.topRight) != 0 || Float.compare(this.bottomLeft, other.bottomLeft) != 0 || Float.compare(this.bottomRight, other.bottomRight) != 0)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
