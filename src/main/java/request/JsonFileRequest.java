package request;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * GETs a JSON array and parses it into a list of the given model class; an empty body gives null.
 */
public class JsonFileRequest<T> extends Request<List<T>> {

    private static final Gson GSON = new Gson();

    private final Class<T> modelClass;

    public JsonFileRequest(String url, Class<T> modelClass, Listener<List<T>> listener, ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.modelClass = modelClass;
    }

    @Override
    protected List<T> parse(byte[] body) {
        return GSON.fromJson(new String(body, StandardCharsets.UTF_8),
                com.google.gson.reflect.TypeToken.getParameterized(List.class, modelClass).getType());
    }
}
