package stub.backend;

/** Stand-in backend: one route's work. The result is written as JSON with Gson (JsonElement, Map, POJO); null gives 204. */
public interface Handler {
    Object handle(Call c) throws ApiException;
}
