// Stand-in for Facebook's FacebookCallback: the outcome of a Facebook operation.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
