/*
 * Receives start and finish signals plus lists of succeeded and failed strings.
 */
package com.selvarel.api.util;

import java.util.List;

public interface ResultCallback {
    void onStart();
    void onLoaded(List<String> successList);
    void onFinish();
    void onError(List<String> failedList);
}
