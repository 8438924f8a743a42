/*
 * When run, it reports the error code to the friend-list result callback.
 */
package o;

import com.renvovex.maubinh.FacebookServiceAndroid;

class FriendListErrorRunnable implements Runnable {
    final FriendListCallback target;


    FriendListErrorRunnable(FriendListCallback target) {
        this.target = target;
    }

    @Override
    public void run() {
        FacebookServiceAndroid.onFBFriendListReturn(FacebookServiceAndroid.CD_ERROR);
    }
}
