// Stand-in for Algolia's search client (com.algolia.search.saas.Client): its indexes search the
// stand-in backend's menu instead of Algolia's hosts (see Index).
package com.algolia.search.saas;

public class Client {
    /**
     * Both arguments are ignored here, unlike Algolia's client, which uses them to authenticate.
     */
    public Client(String applicationId, String apiKey) {
    }

    public Index getIndex(String indexName) {
        return new Index(indexName);
    }
}
