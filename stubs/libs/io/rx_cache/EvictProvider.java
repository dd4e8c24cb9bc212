// Stand-in for RxCache 1.x (not served here): evict=true drops all of the provider method's records.
package io.rx_cache;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
