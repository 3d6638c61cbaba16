/*
 * Displays the activity_purchase layout as a fragment, inflated without attaching to the container
 * because the fragment manager adds it; the no-argument constructor lets the framework recreate
 * it.
 */
package com.pelnovel.stockmanager.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelnovel.stockmanager.R;

public class ClientPurchaseFragment extends Fragment {

    int color;

    public ClientPurchaseFragment() {

    }

    public ClientPurchaseFragment(int color) {
        this.color = color;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_purchase, container, false);
    }
}
