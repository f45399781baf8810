/*
 * Binds a list of SingleItemData titles into RecyclerView rows inflated from single_item, and
 * decides what each row tap does. Each view holder sets one click listener that reads the row's
 * current adapter position. Positions 6 and 7 open URLs from string resources in an external
 * viewer. Any other position replaces the contentView container with a DetailsFragment whose
 * "position" argument is that index. The constructor's context and fragment manager are shared by
 * all holders, so the context must be able to start activities and the manager must own
 * contentView.
 */
package rp.sayem.rapidpr.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import rp.sayem.rapidpr.R;
import rp.sayem.rapidpr.dto.SingleItemData;
import rp.sayem.rapidpr.fragments.DetailsFragment;
import rp.sayem.rapidpr.fragments.MainFragment;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    List<SingleItemData> data = Collections.emptyList();
    private Context context;
    private FragmentManager fragmentManager;

    /**
     * Keeps the caller's list itself rather than a copy, so getItemCount and onBindViewHolder see
     * later changes to it.
     */
    public MyAdapter(Context context, List<SingleItemData> data, FragmentManager fragmentManager) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while still
        // applying viewGroup's layout params.
        View view = inflater.inflate(R.layout.single_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        SingleItemData currentData = data.get(i);

        myViewHolder.titleTextView.setText(currentData.getTitle());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.itemTextView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read at click time rather than at bind time, so it reflects
                    // where the row sits now even if items have moved.
                    if (getAdapterPosition() == 6) {
                        String newsPortalUrl = context.getResources().getString(R.string.newsPortalUrl);
                        Intent newsPortalIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(newsPortalUrl));
                        // Needed because context may not be an Activity, and starting an activity
                        // from a plain context without this flag throws.
                        newsPortalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(newsPortalIntent);

                    } else if (getAdapterPosition() == 7) {

                        String radioPortalUrl = context.getResources().getString(R.string.radioPortalUrl);
                        Intent radioPortalIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(radioPortalUrl));
                        radioPortalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(radioPortalIntent);

                    } else {
                        Bundle bundle = new Bundle();
                        // DetailsFragment reads this "position" key to index its image, title and
                        // detail arrays; for example, tapping row 2 shows entry 2 of each.
                        bundle.putInt("position", getAdapterPosition());
                        DetailsFragment detailsFragment = new DetailsFragment();
                        detailsFragment.setArguments(bundle);

                        fragmentManager.beginTransaction().remove(new MainFragment());

                        // replace drops whatever fragment is currently in contentView and shows
                        // the new one; no back-stack entry is added.
                        fragmentManager.beginTransaction().replace(R.id.contentView,
                                detailsFragment, "detailsFragment").commit();
                    }

                }
            });

        }

    }
}
