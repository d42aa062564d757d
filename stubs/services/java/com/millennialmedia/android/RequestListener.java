/*
 * Stand-in for Millennial Media's ad request listener and its empty implementation.
 */
package com.millennialmedia.android;

public interface RequestListener {

    /**
     * The SDK's listener also has a failure callback.
     */
    void requestCompleted(MMAd ad);

    class RequestListenerImpl implements RequestListener {
        @Override
        public void requestCompleted(MMAd ad) {
        }
    }
}
