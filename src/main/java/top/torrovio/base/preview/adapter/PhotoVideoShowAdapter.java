/*
 * Hands a ViewPager a fixed list of fragments by position and reports zero pages when the list is
 * null. Video preview pages skip the default destroy step.
 */
package top.torrovio.base.preview.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import top.torrovio.base.preview.fragment.VideoPreviewFragment;

public class PhotoVideoShowAdapter extends FragmentPagerAdapter {

    List<Fragment> mFragments;

    public PhotoVideoShowAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments == null ? null : mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    /**
     * 视频页面不销毁，其余页面按默认方式销毁
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = mFragments.get(position);
        if (!(fragment instanceof VideoPreviewFragment)) {
            // Only non-video pages reach the superclass, so a VideoPreviewFragment stays attached,
            // player included, when its page is scrolled out of range.
            super.destroyItem(container, position, object);
        }
    }
}
