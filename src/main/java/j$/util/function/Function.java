/*
 * Declares a one-argument function type whose default methods chain it with another function.
 */
package j$.util.function;

public interface Function<T, R> {
    R apply(T t);

    default <V> Function<T, V> andThen(Function<? super R, ? extends V> function) {
        // getClass throws NullPointerException here if function is null.
        function.getClass();
        return new D(this, function, 0);
    }

    static <T> Function<T, T> identity() {
        return new j$.time.i_2();
    }

    default <V> Function<V, R> compose(Function<? super V, ? extends T> function) {
        function.getClass();
        return new D(this, function, 1);
    }
}
