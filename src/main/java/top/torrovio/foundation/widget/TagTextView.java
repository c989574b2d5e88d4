/*
 * A text view drawn as a tag: coloured text inside a 1 dp outline of the same colour, with 4 dp
 * rounded corners. The tag type can come from the tagType attribute, from the int setter, from
 * phrases found in a status string, or from a numeric status code. Each of these paths ends in
 * init, which rebuilds the background for the current mType.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;

public class TagTextView extends AppCompatTextView {

  /**
   * The colour key. Values 0 to 4 each pick a colour. -1 (attribute absent), 10 and any other
   * value fall back to the same gray as 3.
   */
  private int mType;
  private Context mContext;

  public TagTextView(Context context) {
    this(context, null);
  }

  public TagTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    // Reads tagType before init runs, because init depends on mType.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagTextView);
    mType = typedArray.getInt(R.styleable.TagTextView_tagType, -1);
    init();
    typedArray.recycle();
  }

  /**
   * Builds a new GradientDrawable on every call, so changing the type replaces the whole
   * background. The text colour and the outline colour always match.
   */
  private void init() {
    // 建立一个圆角描边的GradientDrawable对象
    GradientDrawable gd = new GradientDrawable();
    gd.setCornerRadius(DisplayUtil.dpToPx(4.0F));


    if (mType == 0) {
      setTextColor(ResourceUtil.getColor(R.color.foundation_color_F8A300));
      gd.setStroke(DisplayUtil.dpToPx(1), mContext.getResources().getColor(R.color.foundation_color_F8A300));
    } else if (mType == 1) {
      setTextColor(ResourceUtil.getColor(R.color.foundation_color_D9414C));
      gd.setStroke(DisplayUtil.dpToPx(1), mContext.getResources().getColor(R.color.foundation_color_D9414C));
    } else if (mType == 2) {
      setTextColor(ResourceUtil.getColor(R.color.mainColor));
      gd.setStroke(DisplayUtil.dpToPx(1), mContext.getResources().getColor(R.color.mainColor));
    } else if (mType == 3) {
      setTextColor(ResourceUtil.getColor(R.color.foundation_color_8F8F8F));
      gd.setStroke(DisplayUtil.dpToPx(1), mContext.getResources().getColor(R.color.foundation_color_8F8F8F));
    } else if (mType == 4) {
      setTextColor(ResourceUtil.getColor(R.color.foundation_color_008B58));
      gd.setStroke(DisplayUtil.dpToPx(1), mContext.getResources().getColor(R.color.foundation_color_008B58));
    } else {
      setTextColor(ResourceUtil.getColor(R.color.foundation_color_8F8F8F));
      gd.setStroke(DisplayUtil.dpToPx(1), mContext.getResources().getColor(R.color.foundation_color_8F8F8F));
    }

    // 最后将这个GradientDrawable对象设置为TextView的背景
    setBackground(gd);
  }


  public int getType() {
    return mType;
  }

  public void setType(int type) {
    mType = type;
    init();
  }

  /**
   * Shows the string itself as the text and derives the colour from it.
   */
  public void setType(String type) {
    mType = str2Integer(type);
    setText(type);
    init();
  }

  /**
   * Sets mType itself and also returns it. The checks run in order and the first match wins, so a
   * string containing phrases from two groups gets the type of the group checked first. A string
   * with no match gives 10, the gray fallback, and the string must not be null.
   */
  private int str2Integer(String str) {
    if (str.contains("待付款") || str.contains("待处理") || str.contains("待审核") || str.contains("待受理")) {
      mType = 1;
    } else if (str.contains("待评价") || str.contains("待回访")) {
      mType = 2;
    } else if (str.contains("已评价")) {
      mType = 3;
    } else if (str.contains("已付款") || str.contains("已派工") || str.contains("已处理") || str.contains("已登记")) {
      mType = 0;
    } else if (str.contains("物业主任") || str.contains("物业领导") || str.contains("维修工") || str.contains("维修员") || str.contains("客服中心") || str.contains("工程部") || str.contains("工程管理部") || str.contains("项目工程") || str.contains("施工")) {
      mType = 1;
    } else {
      mType = 10;
    }

    return mType;
  }

  /**
   * Status 60 maps to type 2, status 70 or 80 to type 3, and every other code to type 1. The shown
   * text is passed in separately from the status.
   */
  public void setKeepingType(int status, String text) {
    mType = 1;
    if (status == 60) {
      mType = 2;
    } else if (status == 70 || status == 80) {
      mType = 3;
    }
    setText(text);
    init();
  }
}
