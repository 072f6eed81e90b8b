/*
 * Renders each user type label as a tile and, on tap, opens Login_Activity with the tile's
 * position in the "posi" extra, then closes the screen that hosts the list. The list and context
 * come from the constructor; the context must be an Activity because nextClass casts it to call
 * finish.
 */
package com.torreren.criticalpatients;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class LoginDeciseAdap extends RecyclerView.Adapter<LoginDeciseAdap.ViewHolder> {

    private Intent intent;
    private List<String> arrayList;
    private Context context;

    public LoginDeciseAdap(List<String> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loginuser, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.title.setText(arrayList.get(position));

        // The position is read when the tile is tapped rather than when it is bound, so it
        // reflects the item's current adapter position.
        holder.dashlayout.setOnClickListener(view -> nextClass(Login_Activity.class, holder.getAdapterPosition()));


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    private void nextClass(Class c, int pos) {
        intent = new Intent(context, c);
        intent.putExtra("posi", pos);
        // Finishing after starting the login screen removes the chooser from the back stack, so
        // going back from login does not return here.
        context.startActivity(intent);
        ((Activity) context).finish();


    }

    /**
     * Looks up the label, the clickable container and the icon once per inflated row so later
     * binds reuse them instead of searching again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        LinearLayout dashlayout;
        ImageView thumbnail;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.bl);
            dashlayout = view.findViewById(R.id.dashboardLinear);
            thumbnail = view.findViewById(R.id.icons);
        }
    }
}
