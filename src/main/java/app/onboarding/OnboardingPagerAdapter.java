/*
 * Supplies the three pages of a ViewPager2 onboarding flow: the media, consent and patient file
 * library fragments, in that order. A new fragment is created for each requested position.
 */
package app.onboarding;

import app.consent2.ConsentLibraryFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;


import app.media4.MediaLibraryFragment;

import app.lifecycle.coroutines.PatientFileLibraryFragment;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public OnboardingPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public androidx.fragment.app.Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new MediaLibraryFragment();
            case 1:
                return new ConsentLibraryFragment();
            case 2:
                return new PatientFileLibraryFragment();
            default:
                // Positions outside 0 to 2 throw, so getItemCount must stay in step with the
                // switch cases.
                throw new IllegalArgumentException("Unknown position " + position);
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
