package o;

import android.net.Uri;

import org.json.JSONArray;

class UriContinuation implements monster1234999 {
    final Uri uri;
    final anhtyeuen113 owner;


    UriContinuation(anhtyeuen113 owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public Object then(Promise promise) {
        return this.process(promise);
    }

    public vach90 process(Promise<JSONArray> promise) {
        // A faulted or cancelled task has a null result, which is passed on unchanged.
        return anhtyeuen113.thanhthuy374(anhtyeuen113.access$3100(promise.getResult()), this.uri);
    }
}
