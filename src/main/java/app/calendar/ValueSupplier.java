package app.calendar;

public final class ValueSupplier extends m0.b_2 implements l0.a_2 {
    public static final ValueSupplier ZERO = new ValueSupplier(0);
    public static final ValueSupplier ONE = new ValueSupplier(1);

    /**
     * The id is ignored, so ZERO and ONE behave the same.
     */
    public ValueSupplier(int id) {}

    @Override
    public final Object a() {
        return k0.a_2.a;
    }
}
