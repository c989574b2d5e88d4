package top.torrovio.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.SupportFragment;

import top.torrovio.message.interfaces.BadgeCallBack;
import top.torrovio.message.subfragment.NoticeMessageListFragment;
import top.torrovio.message.subfragment.SystemMessageListFragment;

/**
 * Root of the messages screen: two tabs, the notice list and the system list, each showing its
 * unread count. The lists start their detail pages on this fragment's stack.
 */
public class MessageFragment extends SupportFragment {

  private final SupportFragment[] mTabs = new SupportFragment[2];
  private final TextView[] mTabViews = new TextView[2];
  private final int[] mUnread = new int[2];

  public static MessageFragment newInstance(int page) {
    Bundle args = new Bundle();
    args.putInt("page", page);
    MessageFragment fragment = new MessageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.message_main, container, false);
    mTabViews[0] = view.findViewById(R.id.message_tab_notice);
    mTabViews[1] = view.findViewById(R.id.message_tab_system);
    NoticeMessageListFragment notice = NoticeMessageListFragment.newInstance();
    notice.setBadgeCallBack(badge(0));
    SystemMessageListFragment system = SystemMessageListFragment.newInstance();
    system.setBadgeCallBack(badge(1));
    mTabs[0] = notice;
    mTabs[1] = system;
    int page = requireArguments().getInt("page") == 1 ? 1 : 0;
    getChildFragmentManager().beginTransaction()
        .add(R.id.message_container, notice)
        .add(R.id.message_container, system)
        .hide(mTabs[1 - page])
        .commit();
    for (int i = 0; i < 2; i++) {
      int index = i;
      mTabViews[i].setOnClickListener(v -> showTab(index));
      showCount(i);
    }
    mTabViews[page].setSelected(true);
    return view;
  }

  private void showTab(int index) {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    for (int i = 0; i < 2; i++) {
      mTabViews[i].setSelected(i == index);
      if (i == index) {
        transaction.show(mTabs[i]);
      } else {
        transaction.hide(mTabs[i]);
      }
    }
    transaction.commitAllowingStateLoss();
  }

  private BadgeCallBack badge(int tab) {
    return new BadgeCallBack() {
      @Override
      public void calc(int delta) {
        mUnread[tab] = Math.max(0, mUnread[tab] + delta);
        showCount(tab);
      }

      @Override
      public void count(int unread, boolean firstPage) {
        mUnread[tab] = firstPage ? unread : mUnread[tab] + unread;
        showCount(tab);
      }
    };
  }

  private void showCount(int tab) {
    String name = getString(tab == 0 ? R.string.message_notice : R.string.message_system);
    mTabViews[tab].setText(mUnread[tab] > 0 ? getString(R.string.message_tab_count, name, mUnread[tab]) : name);
  }
}
