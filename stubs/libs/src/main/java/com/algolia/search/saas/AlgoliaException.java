// Stand-in for Algolia's AlgoliaException: a failed search.
package com.algolia.search.saas;

public class AlgoliaException extends Exception {
    /**
     * This stub keeps only a message, with no HTTP status code as Algolia's exception has.
     */
    AlgoliaException(String message) {
        super(message);
    }
}
