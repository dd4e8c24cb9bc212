// Stand-in for Jolyglot 0.0.x's api (not served here): only the JSON calls the RxCache stand-in makes.
package io.victoralbertos.jolyglot;

import java.lang.reflect.Type;

public interface JolyglotGenerics {
    String toJson(Object src);

    <T> T fromJson(String json, Type type);

    Type newParameterizedType(Type rawType, Type... typeArguments);
}
