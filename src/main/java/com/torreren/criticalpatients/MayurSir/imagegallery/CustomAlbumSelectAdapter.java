/*
 * Fills one grid cell per Album with its name and a cover image loaded by Glide, using the
 * layoutInflater, size, context and arrayList fields it inherits from CustomGenericAdapter. Cells
 * are recycled through a ViewHolder kept in the view's tag, so the id lookups run only when a cell
 * is first inflated.
 */
package com.torreren.criticalpatients.MayurSir.imagegallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torreren.criticalpatients.R;

import java.util.ArrayList;

public class CustomAlbumSelectAdapter extends CustomGenericAdapter<Album> {

    public CustomAlbumSelectAdapter(Context context, ArrayList<Album> arrayList) {
        super(context, arrayList);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.grid_view_item_album_select, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imageView = view.findViewById(R.id.image_view_album_image);
            viewHolder.textView = view.findViewById(R.id.text_view_album_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The square size is applied on every call, not only on inflation, so a recycled cell
        // picks up the current size value.
        viewHolder.imageView.getLayoutParams().width = size;
        viewHolder.imageView.getLayoutParams().height = size;


        viewHolder.textView.setText(arrayList.get(position).name);

        // centerCrop fills the square cell, and the placeholder shows until the cover has loaded.
        Glide.with(context).load(arrayList.get(position).cover).placeholder(R.drawable.image_placeholder).centerCrop().into(viewHolder.imageView);

        return view;
    }

    private static class ViewHolder {
        public ImageView imageView;
        public TextView textView;
    }
}
