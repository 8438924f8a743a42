/*
 * Handles the Graph answer to the "me/friends" request built in Siuhhau. It parses one page into
 * three parallel arrays and a cursor, and every outcome reaches the game through runOnGLThread. A
 * Graph error and a parse failure both post FriendListErrorRunnable, so the game gets either a
 * whole page or only the error.
 */
package o;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.renvovex.maubinh.FacebookServiceAndroid;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The friend-list callback: answers the game on its thread with the friends' ids, names and
 * picture addresses, and the next page's cursor (null on the last page).
 */
class FriendListCallback implements GraphRequest.Callback {
    @Override
    public void onCompleted(GraphResponse response) {
        Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
        // An error answer is reported before the body is touched.
        if (response.getError() != null) {
            activity.runOnGLThread(new FriendListErrorRunnable(this));
            return;
        }
        try {
            JSONArray friends = response.getJSONObject().getJSONArray("data");
            String[] ids = new String[friends.length()];
            String[] names = new String[friends.length()];
            String[] pictures = new String[friends.length()];
            for (int i = 0; i < friends.length(); i++) {
                JSONObject friend = friends.getJSONObject(i);
                ids[i] = friend.getString("id");
                names[i] = friend.getString("name");
                // The picture URL sits at picture.data.url, which is the shape the
                // picture.width(...).height(...) field asks for.
                pictures[i] = friend.getJSONObject("picture").getJSONObject("data").getString("url");
            }
            JSONObject paging = response.getJSONObject().optJSONObject("paging");
            // The cursor is passed on only when "next" exists. A last page with cursors.after "c3"
            // but no next still yields null, which tells the game to stop paging.
            String cursor = paging != null && paging.has("next") ? paging.getJSONObject("cursors").getString("after") : null;
            activity.runOnGLThread(() -> FacebookServiceAndroid.onFBFriendListReturn(FacebookServiceAndroid.CD_SUCCESS, ids, names, pictures, cursor));
        } catch (JSONException e) {
            activity.runOnGLThread(new FriendListErrorRunnable(this));
        }
    }
}
