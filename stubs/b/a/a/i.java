// Stand-in for an outside rating-dialog library: every few starts it asks for a star rating, sends
// a good one to the app's store page and asks for written feedback after a low one.
package b.a.a;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class i extends Dialog {
    private final a_2 builder;

    i(a_2 builder) {
        super(builder.context);
        this.builder = builder;
        setTitle("Rate this app");
        final RatingBar ratingBar = new RatingBar(getContext());
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        final EditText feedback = new EditText(getContext());
        feedback.setHint("What should we improve?");
        feedback.setVisibility(View.GONE);
        final Button submit = new Button(getContext());
        submit.setText("Submit");
        submit.setVisibility(View.GONE);
        Button close = new Button(getContext());
        close.setText("Not now");
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (rating >= builder.threshold) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getContext().getPackageName())));
                dismiss();
            } else {
                bar.setVisibility(View.GONE);
                feedback.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
            }
        });
        submit.setOnClickListener(v -> {
            builder.listener.a(feedback.getText().toString());
            dismiss();
        });
        close.setOnClickListener(v -> dismiss());
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(feedback);
        layout.addView(submit);
        layout.addView(close);
        setContentView(layout);
    }

    /** Counts this start; the dialog shows only on every sessions-th one. */
    @Override
    public void show() {
        SharedPreferences prefs = getContext().getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);
        int starts = prefs.getInt("starts", 0) + 1;
        prefs.edit().putInt("starts", starts).apply();
        if (starts % builder.sessions == 0) {
            super.show();
        }
    }

    public static class a_2 {
        final Context context;
        float threshold;
        int sessions = 1;
        a_3 listener;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public a_2 a(int sessions) {
            this.sessions = sessions;
            return this;
        }

        public a_2 a(a_3 listener) {
            this.listener = listener;
            return this;
        }

        public i a() {
            return new i(this);
        }

        public interface a_3 {
            void a(String feedback);
        }
    }
}
