// Stand-in for RxCache 1.x (not served here): evict=true drops only the record of the call's DynamicKey.
package io.rx_cache;

public class EvictDynamicKey extends EvictProvider {
    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
