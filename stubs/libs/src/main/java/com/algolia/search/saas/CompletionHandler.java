// Stand-in for Algolia's CompletionHandler: a search's JSON answer, or why there is none.
package com.algolia.search.saas;

import org.json.JSONObject;

public interface CompletionHandler {
    void requestCompleted(JSONObject content, AlgoliaException error);
}
