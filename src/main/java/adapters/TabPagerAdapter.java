package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.garranor.FaceFragment;
import app.garranor.TemplatesFragment;

/**
 * The two tabs of the face swap screen: the face swap itself and the templates to swap into.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"Face Swap", "Templates"};

    public TabPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new FaceFragment() : new TemplatesFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
