// Stand-in for RxCache 1.x (not served here): a Proxy over a providers interface that caches each
// method's loader result per DynamicKey, in memory and as JSON files in the cache directory
// (written through the Jolyglot), for the method's @LifeCache lifetime.
package io.rx_cache.internal;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.EvictProvider;
import io.rx_cache.LifeCache;
import io.rx_cache.Reply;
import io.victoralbertos.jolyglot.JolyglotGenerics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public final class RxCache {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final File cacheDirectory;
    private final JolyglotGenerics jolyglot;
    private final Map<String, Record<Object>> memory = new HashMap<>();

    private RxCache(File cacheDirectory, JolyglotGenerics jolyglot) {
        this.cacheDirectory = cacheDirectory;
        this.jolyglot = jolyglot;
    }

    public static class Builder {
        public RxCache persistence(File cacheDirectory, JolyglotGenerics jolyglot) {
            if (cacheDirectory == null || !cacheDirectory.exists() || !cacheDirectory.canWrite()) {
                throw new InvalidParameterException("cache directory is null, missing or not writable: " + cacheDirectory);
            }
            if (jolyglot == null) {
                throw new InvalidParameterException("jolyglot is null");
            }
            return new RxCache(cacheDirectory, jolyglot);
        }
    }

    public <T> T using(Class<T> providersInterface) {
        Object proxy = Proxy.newProxyInstance(providersInterface.getClassLoader(),
                new Class<?>[]{providersInterface}, (p, method, args) ->
                        method.getDeclaringClass() == Object.class ? method.invoke(this, args) : provide(method, args));
        return providersInterface.cast(proxy);
    }

    @SuppressWarnings("unchecked")
    private Observable<Reply<Object>> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        DynamicKey key = null;
        EvictProvider evict = null;
        for (Object arg : args == null ? new Object[0] : args) {
            if (arg instanceof Observable) loader = (Observable<Object>) arg;
            else if (arg instanceof DynamicKey) key = (DynamicKey) arg;
            else if (arg instanceof EvictProvider) evict = (EvictProvider) arg;
        }
        String prefix = method.getName() + "$";
        String id = prefix + (key == null ? "" : String.valueOf(key.getDynamicKey()));
        LifeCache life = method.getAnnotation(LifeCache.class);
        long lifeMillis = life == null ? Long.MAX_VALUE : life.timeUnit().toMillis(life.duration());
        Type dataType = dataType(method);
        Observable<Object> source = loader;
        EvictProvider evictProvider = evict;
        return Observable.defer(() -> {
            if (evictProvider != null && evictProvider.evict()) {
                if (evictProvider instanceof EvictDynamicKey) drop(id);
                else dropAll(prefix);
            } else {
                Record<Object> cached = read(id, dataType);
                if (cached != null) return Observable.just(new Reply<>(cached.data));
            }
            if (source == null) {
                return Observable.error(new IllegalArgumentException(method.getName() + " has no loader Observable"));
            }
            return source.map(data -> {
                // A null from the loader is passed on as Reply(null) and is not saved here,
                // whereas RxCache 1.x fails the call with an RxCacheException when it has no
                // cached data to fall back on.
                if (data != null) save(id, data, lifeMillis);
                // Replies here carry only the data; RxCache 1.x's Reply also tells through
                // getSource whether the data came from memory, disk or the loader.
                return new Reply<>(data);
            });
        });
    }

    /** T of the method's Observable<Reply<T>> return type, used to read records back from disk. */
    private static Type dataType(Method method) {
        Type type = method.getGenericReturnType();
        for (int i = 0; i < 2 && type instanceof ParameterizedType; i++) {
            type = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return type instanceof ParameterizedType || type instanceof Class ? type : Object.class;
    }

    private synchronized Record<Object> read(String id, Type dataType) {
        Record<Object> record = memory.get(id);
        File file = file(id);
        if (record == null && file.isFile()) {
            try {
                record = jolyglot.fromJson(readText(file), jolyglot.newParameterizedType(Record.class, dataType));
            } catch (RuntimeException | IOException e) {
                record = null;
            }
            if (record != null) memory.put(id, record);
        }
        if (record != null && record.expireAt <= System.currentTimeMillis()) {
            drop(id);
            return null;
        }
        return record;
    }

    private synchronized void save(String id, Object data, long lifeMillis) {
        long now = System.currentTimeMillis();
        Record<Object> record = new Record<>(data, lifeMillis > Long.MAX_VALUE - now ? Long.MAX_VALUE : now + lifeMillis);
        memory.put(id, record);
        cacheDirectory.mkdirs();
        try (OutputStream out = new FileOutputStream(file(id))) {
            out.write(jolyglot.toJson(record).getBytes(UTF_8));
        } catch (IOException e) {
            file(id).delete(); // the memory record still answers
        }
    }

    private synchronized void drop(String id) {
        memory.remove(id);
        file(id).delete();
    }

    private synchronized void dropAll(String prefix) {
        memory.keySet().removeIf(k -> k.startsWith(prefix));
        File[] files = cacheDirectory.listFiles((dir, name) -> name.startsWith(prefix));
        if (files != null) for (File f : files) f.delete();
    }

    /** File names keep the method name as prefix (so dropAll finds them) plus a hash against clashes. */
    private File file(String id) {
        return new File(cacheDirectory, id.replaceAll("[^A-Za-z0-9_.$-]", "_") + "_" + Integer.toHexString(id.hashCode()) + ".json");
    }

    private static String readText(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
            return new String(bytes.toByteArray(), UTF_8);
        }
    }

    /** What is saved: the data and when it expires (epoch millis). */
    static final class Record<T> {
        long expireAt;
        T data;

        Record() {
        }

        Record(T data, long expireAt) {
            this.data = data;
            this.expireAt = expireAt;
        }
    }
}
