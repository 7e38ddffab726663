// Stand-in for QuickSDK's InitNotifier (not rebuilt).
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
