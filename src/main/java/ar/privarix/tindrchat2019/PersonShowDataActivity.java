/*
 * Detail screen for one profile, opened by CardStackEventListener or SpotCardClickListener.
 * onCreate reads the Image, Name and Details extras, decodes the image bytes into a bitmap for the
 * rounded photo view and sets both texts in a bundled font. It also requests a banner ad that
 * stays GONE until PersonAdListener shows it. The activity is its own click listener for the
 * return button, which plays an animation and finishes the screen.
 */
package ar.privarix.tindrchat2019;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.joooonho.SelectableRoundedImageView;

public class PersonShowDataActivity extends Activity implements View.OnClickListener{
    SelectableRoundedImageView photoView;
    ImageView backButton;
    TextView nameText, detailsText;
    Animation expandInAnimation;
    Intent intent;
    byte[] imageBytes;
    String personName;
    String personDetails;

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // This listener is registered only on the return button, in onCreate, so other ids fall
        // through without any effect.
        if (id == R.id.returnButton){
            backButton.startAnimation(expandInAnimation);
            finish();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_show_data);

        photoView = findViewById(R.id.image);
        backButton = findViewById(R.id.returnButton);
        nameText = findViewById(R.id.namePerson);
        detailsText = findViewById(R.id.Details);

        expandInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.expand_in);

        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/AraAqeeq-Bold.ttf");

        nameText.setTypeface(myFont);
        detailsText.setTypeface(myFont);

        final AdView mAdView = findViewById(R.id.adView);
        d_2 adRequest = new d_2.a_2().a();
        mAdView.a(adRequest);
        // GONE means the banner takes no layout space until PersonAdListener makes it visible.
        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new PersonAdListener(this, mAdView));

        intent = getIntent();

        // Callers must supply the extras: when there are none, getExtras() returns null and this
        // line throws; a missing Image array throws at imageBytes.length below.
        imageBytes = intent.getExtras().getByteArray("Image");
        personName = intent.getExtras().getString("Name");
        personDetails = intent.getExtras().getString("Details");

        Log.v("Rowan", "Data: " + imageBytes);

        nameText.setText(personName);
        detailsText.setText(personDetails);

        // decodeByteArray returns null for bytes it cannot decode, and the photo view is then left
        // without an image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        photoView.setImageBitmap(bitmap);

        backButton.setOnClickListener(this);
    }
}
