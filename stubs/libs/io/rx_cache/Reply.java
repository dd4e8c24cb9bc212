// Stand-in for RxCache 1.x (not served here): what a provider emits, wrapping the (cached or loaded) data.
package io.rx_cache;

public final class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
