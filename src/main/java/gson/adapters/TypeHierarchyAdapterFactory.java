/*
 * Gson factory that applies one adapter to a base type and every subtype of it. For a requested
 * type assignable to the base, it wraps the adapter: reads check that the result is an instance of
 * the requested raw type, and writes pass straight through. Unrelated types get null, so Gson
 * tries its next factory.
 */
package gson.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class TypeHierarchyAdapterFactory implements TypeAdapterFactory {
    public final Class baseType;
    public final TypeAdapter adapter;

    public TypeHierarchyAdapterFactory(Class baseType, TypeAdapter adapter) {
        this.baseType = baseType;
        this.adapter = adapter;
    }

    @Override
    public <T2> TypeAdapter<T2> create(Gson gson, final TypeToken<T2> type) {
        final Class<? super T2> rawType = type.getRawType();
        if (!baseType.isAssignableFrom(rawType)) {
            return null;
        }

        return (TypeAdapter<T2>) new TypeAdapter<Object>() {
            @Override
            public Object read(JsonReader reader) throws IOException {
                Object result = adapter.read(reader);
                // Null passes unchecked, so JSON null still reads as null. Example: with base
                // Number and requested type Integer, an adapter that returns a Long raises
                // JsonSyntaxException.
                if (result != null && !rawType.isInstance(result))
                    throw new JsonSyntaxException("Expected a "
                        + rawType.getName() + " but was " + result.getClass().getName());
                return result;
            }

            @Override
            public void write(JsonWriter writer, Object value) throws IOException {
                adapter.write(writer, value);
            }
        };
    }


    public String toString() {
        return "Factory[typeHierarchy=" + baseType.getName() + ",adapter=" + adapter + "]";
    }
}
