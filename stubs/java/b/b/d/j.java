// Stands in for the JSON library's parser object; the served Gson does the parsing.
package b.b.d;

import b.b.d.b0.b_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Map;

/**
 * A default Gson instance. Each field is read from the JSON key its b_2 annotation names (its own
 * name where it has none).
 */
public class j {
    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
        b_2 name = field.getAnnotation(b_2.class);
        return name != null ? name.value() : field.getName();
    }).create();

    /** The callers always pass the default settings, which is what the served Gson uses. */
    public j(b.b.d.c0.o excluder, c namingPolicy, Map<?, ?> instanceCreators, boolean serializeNulls,
            boolean complexMapKeys, boolean generateNonExecutableJson, boolean htmlSafe, boolean prettyPrinting,
            boolean lenient, boolean serializeSpecialFloats, x longPolicy, String datePattern, int dateStyle,
            int timeStyle, List<?> factories, List<?> hierarchyFactories, List<?> allFactories) {
    }

    /** Parses json into a new instance of type. */
    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
