/*
 * Shows one page of an intro slider: a title, a description and an image chosen by the page
 * position. newInstance stores the position in the arguments bundle, onCreate reads it back, and
 * onViewCreated uses it to index three parallel resource arrays.
 */
package com.pelnovel.stockmanager.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnovel.stockmanager.R;

public class SliderItemFragment extends Fragment {
    private static final String ARG_POSITION = "slider-position";

    private int position;

    /**
     * The three arrays are parallel, so index i of each belongs to the same page. They must keep
     * the same length and order.
     */
    private static final int[] PAGE_TITLES = {
            R.string.purchase_sales_intro_title,
            R.string.stock_count_intro_title,
            R.string.analytics_intro_title,
            R.string.backup_intro_title,
    };

    private static final int[] PAGE_TEXT = {
            R.string.purchase_sales_intro_desc,
            R.string.stock_count_intro_desc,
            R.string.analytics_intro_desc,
            R.string.backup_intro_desc,
    };

    private static final int[] PAGE_IMAGE = {
            R.drawable.ic_purchase_sales,
            R.drawable.ic_stock_count,
            R.drawable.ic_analytics,
            R.drawable.ic_backup
    };

    public SliderItemFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param position page position.
     * @return A new instance of fragment SliderItemFragment.
     */
    public static SliderItemFragment newInstance(int position) {
        SliderItemFragment fragment = new SliderItemFragment();
        Bundle args = new Bundle();
        // The arguments bundle is restored by the framework when the fragment is recreated, so the
        // position survives where a constructor argument would not.
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the position stays 0, which shows the first page.
        if (getArguments() != null)
            position = getArguments().getInt(ARG_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.slider_item_layout, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView title = view.findViewById(R.id.textView);
        TextView desc = view.findViewById(R.id.textView2);
        ImageView icon = view.findViewById(R.id.imageView);

        // The position must be 0 to 3. Any other value throws ArrayIndexOutOfBoundsException here.
        title.setText(PAGE_TITLES[position]);
        desc.setText(PAGE_TEXT[position]);
        icon.setImageResource(PAGE_IMAGE[position]);
    }
}
