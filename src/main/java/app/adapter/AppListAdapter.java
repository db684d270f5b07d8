/*
 * Shows a list of AppInfo as RecyclerView cells. onCreateViewHolder inflates item_app and the
 * holder looks up its three views once; onBindViewHolder then fills the icon, label and selection
 * mark from the item at that position. The adapter keeps the caller's own list object, so changes
 * the caller makes to it appear once refreshList redraws all cells.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenberia.dualaccount.multispace.space.R;

import app.model.AppInfo;
import app.shared.core.support.util.StorageDatabase;

import java.util.ArrayList;

/**
 * Grid cells over the given list: each shows the app's icon and label, and a mark while the app
 * is selected. A tap reports the cell's position.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    private final ArrayList<AppInfo> apps;
    private final Context context;
    private OnItemClickListener listener;

    public AppListAdapter(ArrayList<AppInfo> apps, Context context, StorageDatabase storage) {
        this.apps = apps;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void refreshList() {
        notifyDataSetChanged();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final AppViewHolder holder, int position) {
        AppInfo app = apps.get(position);
        try {
            // The icon is looked up by package name. A package that is no longer installed throws
            // NameNotFoundException and gets the launcher icon instead.
            holder.icon.setImageDrawable(context.getPackageManager().getApplicationIcon(app.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            holder.icon.setImageResource(R.drawable.ic_launcher);
        }
        holder.label.setText(app.label);
        holder.selected.setVisibility(app.isSelected() ? View.VISIBLE : View.GONE);
        // A new click listener is set on every bind. It reads the holder's layout position at tap
        // time rather than the bound position, so a recycled cell reports where it sits now. No
        // tap is reported while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView label;
        final ImageView selected;

        AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_app_icon);
            label = itemView.findViewById(R.id.tv_app_label);
            selected = itemView.findViewById(R.id.img_selected);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
