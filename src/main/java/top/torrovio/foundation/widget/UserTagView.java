/*
 * Builds a horizontal row holding a bordered text label and an 11 dp square badge image. Both are
 * hidden until setManager is called, and then it shows exactly one of them.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;

public class UserTagView extends LinearLayout {

    TextView mManager;
    ImageView mLevel;

    public UserTagView(Context context) {
        super(context);
        init();
    }

    public UserTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Left margin shared by both children, so each sits 6 dp after whatever precedes it in the
        // row.
        int XSPACE = DisplayUtil.dpToPx(6);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mManager = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(XSPACE, 0, 0, 0);
        mManager.setLayoutParams(layoutParams);
        mManager.setText(R.string.foundation_manager);
        mManager.setTextColor(getResources().getColor(R.color.mainColor));
        mManager.setTextSize(11);
        // Gives the label 3 dp of padding on the sides and 1 dp above and below, inside its
        // bordered background.
        int SPACE = DisplayUtil.dpToPx(3);
        int Y_SPACE = DisplayUtil.dpToPx(1);
        mManager.setPadding(SPACE, Y_SPACE,SPACE, Y_SPACE);
        mManager.setBackgroundResource(R.drawable.foundation_green_border);
        // Starts hidden; setManager is the only method here that changes either child's
        // visibility.
        mManager.setVisibility(GONE);
        addView(mManager);

        mLevel = new ImageView(getContext());
        // The badge also starts hidden, so a freshly built row shows nothing until setManager
        // runs.
        mLevel.setVisibility(GONE);
        int WIDTH = DisplayUtil.dpToPx(11);
        LayoutParams layoutParams1 = new LayoutParams(WIDTH, WIDTH);
        layoutParams1.setMargins(XSPACE, 0, 0, 0);
        mLevel.setLayoutParams(layoutParams1);
        mLevel.setBackgroundResource(R.drawable.foundation_certification);
        addView(mLevel);
    }

    /**
     * True shows the text label and hides the badge; false does the reverse. Once this has run,
     * the two are never visible together.
     */
    public void setManager(boolean isManager) {
        if (!isManager) {
            mManager.setVisibility(GONE);
            mLevel.setVisibility(VISIBLE);
        } else {
            mManager.setVisibility(VISIBLE);
            mLevel.setVisibility(GONE);
        }
    }
}
