package com.torreren.criticalpatients.Doctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.torreren.criticalpatients.R;

/**
 * A slide of the dashboard slider: the image with its description on a strip at the bottom.
 */
public class TextSliderViews extends BaseSliderView {

    public TextSliderViews(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.text_slider_views, null);
        ImageView target = v.findViewById(R.id.slider_image);
        TextView description = v.findViewById(R.id.slider_description);
        description.setText(getDescription());
        // loads the image (Picasso) and wires the click listener
        bindEventAndShow(v, target);
        return v;
    }
}
