// Stand-in for the Facebook SDK's request dialog, which works as its login does: show starts an
// activity for result (action com.facebook.GAME_REQUEST, the addressees in "to"); OK with the
// picked ids in "to" is a success, OK with "error" an error, anything else a cancel.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;

import java.util.Arrays;
import java.util.List;

public class GameRequestDialog {
    private static final int REQUEST_CODE = 0xFB02;
    private final Activity activity;

    public GameRequestDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, callback,
                data -> new Result(Arrays.asList(data.getStringArrayExtra("to"))));
    }

    public void show(GameRequestContent content) {
        List<String> recipients = content.getRecipients();
        activity.startActivityForResult(new Intent("com.facebook.GAME_REQUEST")
                .putExtra("to", recipients == null ? null : recipients.toArray(new String[0])), REQUEST_CODE);
    }

    /**
     * The SDK's Result also gives the request id; only the recipients are kept here.
     */
    public static final class Result {
        private final List<String> requestRecipients;

        Result(List<String> requestRecipients) {
            this.requestRecipients = requestRecipients;
        }

        public List<String> getRequestRecipients() {
            return requestRecipients;
        }
    }
}
