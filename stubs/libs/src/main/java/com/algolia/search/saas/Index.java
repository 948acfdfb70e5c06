// Stand-in for Algolia's Index: a search POSTs {"query": "<text>"} with OkHttp, on OkHttp's
// threads, to the stand-in backend's
//   https://api.ordering.example/consumer/v2/1/indexes/<indexName>/query
// and hands its JSON answer ({"hits":[...]}) or the failure to the handler on the main looper.
package com.algolia.search.saas;

import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

public class Index {
    private static final String BASE = "https://api.ordering.example/consumer/v2/1/indexes/";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String indexName;

    Index(String indexName) {
        this.indexName = indexName;
    }

    public void searchAsync(Query query, CompletionHandler completionHandler) {
        String body;
        try {
            // Only the query text is sent and every other Query setting is dropped, unlike
            // Algolia, which sends all the query's parameters.
            body = new JSONObject().put("query", query.query == null ? "" : query.query).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Request request = new Request.Builder()
                .url(BASE + indexName + "/query")
                .post(RequestBody.create(body, JSON))
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        // One fixed URL is called once, without Algolia's retries on fallback hosts.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> completionHandler.requestCompleted(null, new AlgoliaException(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject answer = null;
                String failure;
                try (ResponseBody responseBody = response.body()) {
                    String text = responseBody.string();
                    if (response.isSuccessful()) {
                        answer = new JSONObject(text);
                        failure = null;
                    } else {
                        failure = "HTTP " + response.code() + ": " + text;
                    }
                } catch (IOException | JSONException e) {
                    failure = e.getMessage();
                }
                JSONObject content = answer;
                AlgoliaException error = failure == null ? null : new AlgoliaException(failure);
                main.post(() -> completionHandler.requestCompleted(content, error));
            }
        });
    }
}
