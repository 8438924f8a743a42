package o;

import android.net.Uri;

import bolts.AppLink;

import java.util.List;

/**
 * An app link: the source Uri, its Android targets and its web url.
 */
public class vach90 extends AppLink {
    public vach90(Uri sourceUrl, List<Target> targets, Uri webUrl) {
        super(sourceUrl, targets, webUrl);
    }
}
