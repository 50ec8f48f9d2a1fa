/*
 * A Kotlin no-argument function whose invoke() does nothing but return Unit. ZERO and ONE are
 * shared instances, and since the constructor does not keep its id, both behave the same.
 */
package app.calendar;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ValueSupplier extends Lambda implements Function0 {
    public static final ValueSupplier ZERO = new ValueSupplier(0);
    public static final ValueSupplier ONE = new ValueSupplier(1);

    public ValueSupplier(int id) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
