/*
 * Inflates a tabbed screen whose pages come from TabPagerAdapter through a NoSwipeViewPager, and
 * can cover it with a maintenance panel. onCreateView reads the maintenance flag from AdsPref,
 * wires the pager to the TabLayout, then gives each tab a transparent background.
 */
package app.garranor;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.cyriza.generator.Utils.AdsPref;
import com.cyriza.generator.Utils.NoSwipeViewPager;
import com.google.android.material.tabs.TabLayout;

import adapters.TabPagerAdapter;

public class FaceSwapFragment extends Fragment {
    public AdsPref adsPref;
    public TabLayout tabLayout;
    public RelativeLayout maintenanceLayout, mainLayout;

    public NoSwipeViewPager viewPager;

    public FaceSwapFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.cyriza.generator.R.layout.fragment_face_swap, container, false);
        adsPref = new AdsPref(getContext());
        tabLayout = v.findViewById(com.cyriza.generator.R.id.tabs);
        maintenanceLayout = v.findViewById(com.cyriza.generator.R.id.maintainance_rl);
        mainLayout = v.findViewById(com.cyriza.generator.R.id.rl_main);

        // When the flag is set, the maintenance layout is shown and the main layout hidden;
        // otherwise both keep their layout-defined visibility. Pager setup runs either way.
        if (adsPref.getIMGFACE_MAINTANANCE_MODE()) {
            maintenanceLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }

        viewPager = v.findViewById(com.cyriza.generator.R.id.view_pager);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's pages, so the loop below must run
        // after it, or getTabCount would still be zero.
        tabLayout.setupWithViewPager(viewPager);
        // Make every tab's background transparent
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The TabLayout's first child holds the tab views in order, so its child i is tab i.
            View tab = (LinearLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            tab.setBackground(new ColorDrawable(requireContext().getResources().getColor(android.R.color.transparent)));
        }
        return v;
    }
}
