/*
 * Serves a fixed list of fragments to a ViewPager and keeps pages alive by hiding and showing
 * them, instead of letting the state adapter remove them. instantiateItem shows a page, and
 * destroyItem hides it. Both transactions run on the same FragmentManager that is passed to the
 * base class.
 */
package com.selvarel.aaa.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
  private List<Fragment> fragments;
  /**
   * This is the same manager the superclass uses. It is kept here because the show and hide
   * transactions are started outside the base class.
   */
  private FragmentManager fragmentManager;

  public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
    this.fragmentManager = fm;
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    // A null list yields zero pages.
    return fragments == null ? 0 : fragments.size();
  }


  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    // This undoes the hide from destroyItem when a page comes back. commitAllowingStateLoss lets
    // the commit go through even after the activity state has been saved.
    fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
    return fragment;
  }

  // the fragment is only hidden, not destroyed
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The fragment is taken from object, so the list need not still hold it at that index.
    Fragment fragment = (Fragment) object;
    fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    // Reports every item as changed, so notifyDataSetChanged makes the pager rebuild all of its
    // pages.
    return POSITION_NONE;
  }
}
