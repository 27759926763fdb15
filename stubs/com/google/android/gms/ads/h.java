// Stand-in for the ad service's InterstitialAd: no ad service is reached; a load finishes a moment
// later on the main thread, and c() shows a plain full-screen dialog whose closing reports a().
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class h {
    private final Context context;
    private String unitId;
    private b_2 listener;
    private boolean loaded;

    public h(Context context) {
        this.context = context;
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        // Needs no unit id, whereas the real loadAd throws if none was set.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loaded = true;
            if (listener != null) {
                listener.d();
            }
        }, 500);
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        // Shows even when no load has finished, unlike InterstitialAd, which shows nothing until
        // an ad is loaded.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Ad (" + unitId + ")\n\nTap to close");
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            loaded = false;
            if (listener != null) {
                listener.a();
            }
        });
        dialog.show();
    }
}
