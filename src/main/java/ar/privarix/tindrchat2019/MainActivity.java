/*
 * Start screen of the app. It animates the next button and sets its font, shows a feedback dialog,
 * and opens any url passed in the launch extras with an ACTION_VIEW intent. It also shows a
 * privacy dialog until that dialog's button has been pressed once. PrivacyDialogListener records
 * that press as shouldShow=false in the MY_PREFE preferences, which onCreate reads back. The next
 * button leads on to LoadingAnimActivity.
 */
package ar.privarix.tindrchat2019;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

public class MainActivity extends android.support.v7.app.m {

    private Button nextButton;
    private Animation moveUpAnimation;
    /**
     * Must match the preferences name that PrivacyDialogListener writes to; otherwise the stored
     * flag is never seen and the privacy dialog shows on every launch.
     */
    private final String prefsName = "MY_PREFE";
    private boolean shouldShow = true;
    int counter = 0;

    private void showNoticeDialog() {
        b.a.a.i.a_2 builder = new b.a.a.i.a_2(this);
        builder.a(3.0F);
        builder.a(10);
        builder.a(new FeedbackDialogListener(this));
        builder.a().show();
    }

    private void showPrivacyDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.b(getString(R.string.privacyTitle));
        builder.a(getString(R.string.privacyContent));
        builder.a(false);
        builder.b(getString(R.string.privacyButton), new PrivacyDialogListener(this));
        builder.a().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        nextButton = findViewById(R.id.next);
        moveUpAnimation = AnimationUtils.loadAnimation(this, R.anim.move_up);

        nextButton.setAnimation(moveUpAnimation);

        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/AraAqeeq-Bold.ttf");

        nextButton.setTypeface(myFont);
        showNoticeDialog();
        Bundle arg = getIntent().getExtras();
        // Both the extras and the url key may be absent; either case skips the view intent.
        if (arg != null) {
            String url = arg.getString("url");
            if (url != null) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);

            }
        }

        // Defaults to true: on first launch nothing is stored yet, so the privacy dialog shows.
        shouldShow = this.getSharedPreferences(prefsName, MODE_PRIVATE).getBoolean("shouldShow", true);

        if (shouldShow) {
            showPrivacyDialog();
        }

        nextButton.setOnClickListener(new OpenLoadingListener(this));
    }
}
