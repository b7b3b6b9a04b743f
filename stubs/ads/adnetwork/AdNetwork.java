/*
 * Stand-in for the outside ad network (ad switch aside: banner, information-flow, splash and
 * reward-video ads). Ad services are not rebuilt here: every ad is a plain grey placeholder
 * labelled 广告, and a splash or reward video ends at once.
 */
package adnetwork;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdNetwork {

    /** Called when a splash or reward video has ended. */
    public interface AdListener {
        void onAdClosed();
    }

    /** Shows the placeholder in the container, in place of what it held. */
    public static void show(ViewGroup container) {
        TextView label = new TextView(container.getContext());
        label.setText("广告");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.GRAY);
        label.setMinHeight((int) (50 * container.getResources().getDisplayMetrics().density));
        container.removeAllViews();
        container.addView(label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static void showSplash(ViewGroup container, AdListener listener) {
        show(container);
        listener.onAdClosed();
    }

    public static void showRewardVideo(ViewGroup container, AdListener listener) {
        show(container);
        listener.onAdClosed();
    }
}
