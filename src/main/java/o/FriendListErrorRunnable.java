package o;

import com.renvovex.maubinh.FacebookServiceAndroid;

class FriendListErrorRunnable implements Runnable {
    final leanhnhat89 target;


    FriendListErrorRunnable(leanhnhat89 target) {
        this.target = target;
    }

    @Override
    public void run() {
        // This always reports code 1, and nothing from target is read.
        FacebookServiceAndroid.onFBFriendListReturn(1);
    }
}
