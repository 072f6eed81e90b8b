/*
 * Shows apache and sofa scores and rates received as Intent extras, and picks a banded image from
 * the apache score. onCreate reads four string extras and puts them in their TextViews. It then
 * parses apachescore and passes it to setImageToViews, which sets the image. The toolbar's back
 * icon just calls onBackPressed.
 */
package com.torreren.criticalpatients.FBH.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torreren.criticalpatients.R;

public class ApacheResultActivity extends AppCompatActivity {

    /**
     * These start empty, and each is replaced by its extra, which is null when the caller did not
     * supply it.
     */
    String sofascore="",apachescore="",sofamoralityrate="",apachemoralityrate="";
    Intent intent;
    int checkValue;
    ImageView imageView;
    TextView apachemoralityRate,apacheScore,sofamoralityRate,sofaScore;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apache_result);
        // The title is set on the activity itself; the layout's toolbar only gets a back icon and
        // handler here.
        setTitle("Apache2Score Result");
        imageView = findViewById(R.id.imageView);

        intent =getIntent();
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if(intent.toString().length() != 0) {
            sofascore = intent.getStringExtra("sofascore");
            apachescore  = intent.getStringExtra("apachescore");
            sofamoralityrate = intent.getStringExtra("sofamoralityrate");
            apachemoralityrate = intent.getStringExtra("apachemoralityrate");
        }
        apachemoralityRate = findViewById(R.id.apachemoralityRate);
        apacheScore = findViewById(R.id.apacheScore);
        sofamoralityRate = findViewById(R.id.sofamoralityRate);
        sofaScore = findViewById(R.id.sofaScore);
        // A null extra is shown as empty text, since TextView treats a null CharSequence as empty.
        apachemoralityRate.setText(apachemoralityrate);
        apacheScore.setText(apachescore);
        sofamoralityRate.setText(sofamoralityrate);
        sofaScore.setText(sofascore);
        // apachescore must be a whole-number string: a missing extra or text such as 12.5 makes
        // parseInt throw NumberFormatException and onCreate fails, while 17 parses and selects the
        // 15–19 image.
        checkValue=Integer.parseInt(apachescore);
        setImageToViews(checkValue);

    }

    /**
     * Bands are 0–4, 5–9, 10–14, 15–19, 20–24, 25–29, 30–34 and 35–100; for example, 12 shows
     * fourteenscore. A value below zero throws, and a value above 100 leaves the image
     * unchanged.
     */
    private void setImageToViews(int value) throws NullPointerException {
        // The rejection uses NullPointerException, matching the throws clause, rather than an
        // argument exception.
        if (value < 0) {
            throw new NullPointerException("target = = null");
        } else if (value <= 4) {
            imageView.setImageResource(R.drawable.fourscore);
        } else if (value > 4 && value <= 9) {
            imageView.setImageResource(R.drawable.ninescore);
        } else if (value > 9 && value <= 14) {
            imageView.setImageResource(R.drawable.fourteenscore);
        } else if (value > 14 && value <= 19) {
            imageView.setImageResource(R.drawable.ninteenscore);
        } else if (value > 19 && value <= 24) {
            imageView.setImageResource(R.drawable.twentyfourscore);
        } else if (value > 24 && value <= 29) {
            imageView.setImageResource(R.drawable.twentyninescore);

        } else if (value > 29 && value <= 34) {
            imageView.setImageResource(R.drawable.thirtyfourscore);

        } else if (value > 34 && value <= 100) {
            imageView.setImageResource(R.drawable.hundredscore);

        }
    }

}
