/*
 * Swaps pages of a pager by attaching and detaching framework fragments instead of adding and
 * removing views. While the pager updates, instantiateItem and destroyItem put their add, attach
 * and detach steps into one shared transaction. finishUpdate then commits that transaction and
 * runs it at once. Each fragment is added to the manager only the first time its page is needed.
 * After that it is only detached and attached again, so it keeps its state while it is off screen.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter over framework (android.app) fragments: page i shows fragments.get(i) under the
 * tab title titles.get(i). A page scrolled away is detached and attached again when it returns.
 */
public class PushPageAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;
    private final List<String> titles;
    /**
     * Open batch for the current pager update; null between updates, and begun lazily by whichever
     * callback comes first.
     */
    private FragmentTransaction transaction;

    public PushPageAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = fragments.get(position);
        // A fragment already known to the manager is attached again rather than added, so each
        // fragment is added only once.
        if (fragment.isAdded() || fragment.isDetached()) {
            transaction.attach(fragment);
        } else {
            // The tag joins the container id and the position, e.g. "push_page:<container id>:1"
            // for page 1.
            transaction.add(container.getId(), fragment, "push_page:" + container.getId() + ":" + position);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Detach keeps the fragment and its state in the manager, which is why instantiateItem can
        // simply attach it later.
        transaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            // Commits even after the activity has saved its state, at the risk of losing this
            // change on restore.
            transaction.commitAllowingStateLoss();
            transaction = null;
            // Runs the commit now, so each fragment's view exists before the pager calls
            // isViewFromObject.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the fragment itself, matched through its current view.
        return ((Fragment) object).getView() == view;
    }
}
