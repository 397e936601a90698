/*
 * Gson deserializer that turns a JSON empty string into null and passes every other element back
 * to the Gson context as the requested type.
 */
package fi.galrevel.pf.model.helpers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public final class EmptyStringAsNullTypeAdapter<T> implements JsonDeserializer<T> {
    private EmptyStringAsNullTypeAdapter() {}

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if(json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if(primitive.isString() && primitive.getAsString().isEmpty()) {
                return null;
            }
        }
        // Numbers, booleans, non-empty strings, JSON null, objects and arrays all arrive here
        // unchanged.
        return context.deserialize(json, typeOfT);
    }
}
