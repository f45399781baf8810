/*
 * Builds the section list screen by inflating a RecyclerView and wrapping each string of
 * sectionTitles in a SingleItemData, keeping resource order. It then gives MyAdapter the activity,
 * the list and the fragment manager.
 */
package rp.sayem.rapidpr.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import rp.sayem.rapidpr.R;
import rp.sayem.rapidpr.adapter.MyAdapter;
import rp.sayem.rapidpr.dto.SingleItemData;

/**
 * The section list, one row per entry of sectionTitles, in that order.
 */
public class MainFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast holds only while fragment_main's root is a RecyclerView; attachToRoot is false
        // because the fragment manager attaches the returned view itself.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_main,
                container, false);

        List<SingleItemData> data = new ArrayList<>();
        for (String title : getResources().getStringArray(R.array.sectionTitles)) {
            data.add(new SingleItemData(title));
        }

        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new MyAdapter(getActivity(), data, getFragmentManager()));
        return recyclerView;
    }
}
