/*
 * Activity registered with ARouter under the rental-and-sales route. It hosts fragments in
 * R.id.container starting with HomeCenterFragment, applies a keyboard-resize workaround using the
 * status bar height, and asks the top fragment whether touches should dismiss the keyboard.
 */
package top.torrovio.rentalandsalescenter;

import android.os.Bundle;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.utils.AndroidBug5497Workaround;
import top.torrovio.rentalandsalescenter.subfragment.HomeCenterFragment;

@Route(path = ARouterPath.Business.RENTAL_AND_SALES_CENTER_MODULE)
public class RentalAndSalesCenterMainActivity extends BaseSupportActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_main);
        // Loads the root only on first creation, because after recreation the fragment manager
        // restores the stack and loading again would add a second root.
        if (savedInstanceState == null)
        {
            loadRootFragment(R.id.container, HomeCenterFragment.newInstance());
        }
        AndroidBug5497Workaround.assistActivity(this, NetWorkManager.getInstance().getStatusBarHeight());
    }

    @Override
    protected int getInterceptKeyBoard(MotionEvent ev)
    {
        // Casts the top fragment to BaseSupportFragment, so every fragment on this stack must
        // extend it or a ClassCastException is thrown.
        return ((BaseSupportFragment) getTopFragment()).getInterceptKeyBoard(ev);
    }
}
