package app.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Subclass it with the full type as the type argument, e.g. {@code new TypeToken<List<A>>() {}};
 * the type is read from the subclass's generic superclass, which erasure keeps.
 */
public abstract class TypeToken<T> {
    private final Type type;

    protected TypeToken() {
        // Only direct subclasses carry the argument; a subclass of a subclass fails here.
        this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public final Type getType() {
        return type;
    }

    public final Type type() {
        return type;
    }

    public final Type toType() {
        return type;
    }
}
