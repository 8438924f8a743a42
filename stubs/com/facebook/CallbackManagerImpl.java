// Stand-in for the Facebook SDK: a result OK answers with success (or with an error where the
// result carries one), any other result is a cancel.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class CallbackManagerImpl implements CallbackManager {
    private final Map<Integer, BiConsumer<Integer, Intent>> callbacks = new HashMap<>();

    public <RESULT> void registerCallback(int requestCode, FacebookCallback<RESULT> callback, Function<Intent, RESULT> reader) {
        callbacks.put(requestCode, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
            } else if (data.hasExtra("error")) {
                callback.onError(new FacebookException(data.getStringExtra("error")));
            } else {
                callback.onSuccess(reader.apply(data));
            }
        });
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        BiConsumer<Integer, Intent> callback = callbacks.get(requestCode);
        // An unknown code gives false here; the SDK's CallbackManagerImpl first tries its static
        // callbacks.
        if (callback == null) {
            return false;
        }
        callback.accept(resultCode, data);
        return true;
    }
}
