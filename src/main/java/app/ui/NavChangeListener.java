package app.ui;

import com.obdevia.wifianalyzer.MainActivity;

import i0.A_2;
import i0.k_2;
import i0.w_2;

import g3.f_2;

/**
 * On the destination with that id, the helper flag becomes the inverse of ignoreReview. On any
 * other destination it is set to true. Either way the helper's callback is notified, if one is
 * set.
 */
public final class NavChangeListener implements k_2 {
    public final ReviewRequestHelper owner;
    public final boolean ignoreReview;

    public NavChangeListener(ReviewRequestHelper owner, boolean ignoreReview) {
        this.owner = owner;
        this.ignoreReview = ignoreReview;
    }

    @Override
    public final void a(A_2 controller, w_2 destination) {
        int accentColor = MainActivity.accentColor;
        ReviewRequestHelper helper = owner;
        g3.g.e(controller, "<unused var>");
        g3.g.e(destination, "destination");
        if (destination.u == 2131296640) {
            helper.a = !ignoreReview;
            f_2 callback = helper.c;
            if (callback != null) {
                ((f3.a_2) callback).a();
            }
        } else {
            helper.a = true;
            f_2 callback = helper.c;
            if (callback != null) {
                ((f3.a_2) callback).a();
            }
        }
    }
}
