/*
 * Fills one grid cell per Image, loading its path with Glide and marking selected images with a
 * half-transparent overlay and a check drawable. It uses inherited layoutInflater, size, context
 * and arrayList fields, and caches the two child views in a ViewHolder stored as the view's tag.
 */
package com.torreren.criticalpatients.MayurSir.imagegallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;

public class CustomImageSelectAdapter extends CustomGenericAdapter<Image> {

    public CustomImageSelectAdapter(Context context, ArrayList<Image> arrayList) {
        super(context, arrayList);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.grid_view_item_image_select, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imageView = view.findViewById(R.id.image_view_image_select);
            viewHolder.view = view.findViewById(R.id.view_alpha);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Image and overlay get the same square size so the overlay covers exactly the thumbnail.
        viewHolder.imageView.getLayoutParams().width = size;
        viewHolder.imageView.getLayoutParams().height = size;
        viewHolder.view.getLayoutParams().width = size;
        viewHolder.view.getLayoutParams().height = size;

        // Both branches set alpha and foreground because a recycled cell still carries the
        // previous image's selection state; the cast requires the layout's root view to be a
        // FrameLayout.
        if (arrayList.get(position).isSelected) {
            viewHolder.view.setAlpha(0.5f);
            ((FrameLayout)view).setForeground(context.getResources().getDrawable(R.drawable.ic_done_white));
        } else {
            viewHolder.view.setAlpha(0.0f);
            ((FrameLayout)view).setForeground(null);
        }


        Glide.with(context).load(arrayList.get(position).path).placeholder(R.drawable.image_placeholder).into(viewHolder.imageView);

        return view;
    }

    private static class ViewHolder {
        public ImageView imageView;
        public View view;
    }

}
