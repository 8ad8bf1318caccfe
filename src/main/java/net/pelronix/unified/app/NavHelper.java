package net.pelronix.unified.app;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Switches the fragments of a bottom navigation in one container. Each tab's fragment is made
 * the first time its menu item is clicked; later switches only show and hide.
 *
 * @param <T> the extra each tab carries (MainActivity: the title string id)
 */
public class NavHelper<T> {
    private final SparseArray<Tab<T>> tabs = new SparseArray<>();
    private final Context context;
    private final int containerId;
    private final FragmentManager fragmentManager;
    private final OnTabChangedListener<T> listener;
    private Tab<T> currentTab;

    public NavHelper(Context context, int containerId,
                     FragmentManager fragmentManager,
                     OnTabChangedListener<T> listener) {
        this.context = context;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    public NavHelper<T> add(int menuId, Tab<T> tab) {
        tabs.put(menuId, tab);
        return this;
    }

    /**
     * @return true when a tab is registered under menuId (the bar then marks the item selected)
     */
    public boolean performClickMenu(int menuId) {
        Tab<T> tab = tabs.get(menuId);
        if (tab == null) {
            return false;
        }
        if (tab != currentTab) {
            Tab<T> oldTab = currentTab;
            currentTab = tab;
            doTabChanged(tab, oldTab);
        }
        return true;
    }

    private void doTabChanged(Tab<T> newTab, Tab<T> oldTab) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (oldTab != null && oldTab.fragment != null) {
            ft.hide(oldTab.fragment);
        }
        if (newTab.fragment == null) {
            newTab.fragment = fragmentManager.getFragmentFactory()
                    .instantiate(context.getClassLoader(), newTab.clx.getName());
            ft.add(containerId, newTab.fragment, newTab.clx.getName());
        } else {
            ft.show(newTab.fragment);
        }
        ft.commit();
        listener.onTabChanged(newTab, oldTab);
    }

    public static class Tab<T> {
        public Class<?> clx;
        public T extra;
        Fragment fragment;

        public Tab(Class<?> clx, T extra) {
            this.clx = clx;
            this.extra = extra;
        }
    }

    public interface OnTabChangedListener<T> {
        void onTabChanged(Tab<T> newTab, Tab<T> oldTab);
    }
}
