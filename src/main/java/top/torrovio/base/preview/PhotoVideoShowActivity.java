/*
 * Full-screen pager that previews images and videos. The SOURCES intent extra holds JSON that Gson
 * parses into a PhotoVideoPreviewEntity. Each item becomes an image or a video fragment by its
 * type, and other types are skipped. The pager then opens at the entity's index. onCreate keeps
 * the order: views are found before the sources, because setTitle uses the title bar, and the
 * fragments exist before the adapter is built. The title shows position and total and is updated
 * on each page change; the left title button closes the screen.
 */
package top.torrovio.base.preview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.R;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.preview.adapter.PhotoVideoShowAdapter;
import top.torrovio.base.preview.entity.PhotoVideoPreviewEntity;
import top.torrovio.base.preview.entity.PhotoVideoPreviewItem;
import top.torrovio.base.preview.fragment.ImagePreviewFragment;
import top.torrovio.base.preview.fragment.VideoPreviewFragment;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.foundation.arouterconfig.ARouterPath;

@Route(path = ARouterPath.PHOTO_VIDEO_SHOW_ACTIVITY)
public class PhotoVideoShowActivity extends BaseSupportActivity {

  /**
   * Intent extra key whose value is the JSON string of a PhotoVideoPreviewEntity.
   */
  public static final String SOURCES = "sources";

  /**
   * Type codes read from each preview item to choose its fragment.
   */
  public static final int TYPE_IMAGE = 1;
  public static final int TYPE_VIDEO = 2;


  private ViewPager mViewPager;
  private NavigatorTitleBar mTitleBar;

  private int mTotalNum;
  /**
   * Zero-based page shown; the title shows it plus one.
   */
  private int mIndex;

  private List<Fragment> mFragmentList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.base_activity_photo_video_show);

    initView();
    initSources();
    initViewPager();
    initListener();
  }

  private void initView() {

    mViewPager = findViewById(R.id.view_pager);
    mTitleBar = findViewById(R.id.title_bar);
  }


  private void initSources() {

    String sources = getIntent().getStringExtra(SOURCES);
    PhotoVideoPreviewEntity previewEntity = new Gson().fromJson(sources, PhotoVideoPreviewEntity.class);
    List<PhotoVideoPreviewItem> previewItems = previewEntity.getSources();
    // With no item list, the method returns before the total, index and title are set, so the
    // pager gets an empty fragment list.
    if (previewItems == null) {
      return;
    }
    for (int i = 0; i < previewItems.size(); i++) {
      PhotoVideoPreviewItem previewItem = previewItems.get(i);

      switch (previewItem.getType()) {
        case TYPE_IMAGE:
          mFragmentList.add(ImagePreviewFragment.newInstance(previewItem.getUrl()));
          break;
        case TYPE_VIDEO:
          mFragmentList.add(VideoPreviewFragment.newInstance(previewItem.getUrl()));
          break;
        default:
          break;
      }
    }
    // Counts the fragments created, so items with an unknown type are not included in the total.
    mTotalNum = mFragmentList.size();
    mIndex = previewEntity.getIndex();
    setTitle();
  }

  private void initViewPager() {

    PhotoVideoShowAdapter photoVideoShowAdapter = new PhotoVideoShowAdapter(
        getSupportFragmentManager(),
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragmentList);
    mViewPager.setAdapter(photoVideoShowAdapter);
    mViewPager.setCurrentItem(mIndex);
  }

  private void initListener() {

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {

        mIndex = position;
        setTitle();
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    mTitleBar.setLeftClickListener(view -> finish());
  }

  private void setTitle() {

    // For example, mIndex 0 with three fragments shows "1/3".
    mTitleBar.setTitle((mIndex + 1) + "/" + mTotalNum);
  }
}
