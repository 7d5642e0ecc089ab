package api;

import java.util.Map;

import bolts.Task;

/**
 * A partner-API client: a GET of path with params whose JSON answer is parsed into cls.
 */
public interface ApiService {
    <T> Task<T> request(String path, Map<String, String> params, Class<T> cls);
}
