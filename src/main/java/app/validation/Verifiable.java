/*
 * A value object that pairs a field value with its validators, a name and a message. equals and
 * hashCode are based on all four fields. Nothing here runs the validators, and the message is
 * independent of the validators' own messages.
 */
package app.validation;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Verifiable {
    @Nullable
    public final Object value;
    @NotNull
    public final List<Validator> valicators;
    @NotNull
    public final String name;
    @NotNull
    public final String message;

    public Verifiable(@Nullable Object value, @NotNull List<? extends Validator> valicators, @NotNull String name,
                      @NotNull String message) {
        super();
        this.value = value;
        // The unchecked cast keeps a reference to the caller's list rather than copying it. Later
        // changes to that list therefore show up in this object's equals, hashCode and toString.
        this.valicators = (List<Validator>) valicators;
        this.name = name;
        this.message = message;
    }

    @Override
    @NotNull
    public String toString() {
        // toString labels the message field as msg.
        return "Verifiable(value=" + this.value + ", valicators=" + this.valicators + ", name=" + this.name + ", msg=" + this.message + ")";
    }

    @Override
    public int hashCode() {
        Object value = this.value;
        // Each field's hash is added and then multiplied by 31, with a null field counting as 0,
        // and the last field is added without a multiply. For example, value null with hashes 1, 2
        // and 3 for the list, name and message gives 31, then 1023, then 1026.
        int result = (value != null ? value.hashCode() : 0) * 31;
        List<Validator> valicators = this.valicators;
        result = 31 * (result + (valicators != null ? valicators.hashCode() : 0));
        String name = this.name;
        result = 31 * (result + (name != null ? name.hashCode() : 0));
        String message = this.message;
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference is equal immediately. Otherwise, other must be a Verifiable whose
        // four fields all match under Intrinsics.areEqual, which treats two nulls as equal.
        if (this != other) {
            if (other instanceof Verifiable) {
                Verifiable that = (Verifiable)other;
                if (Intrinsics.areEqual(this.value, that.value) && Intrinsics.areEqual(this.valicators, that.valicators)
                        && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.message, that.message)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
