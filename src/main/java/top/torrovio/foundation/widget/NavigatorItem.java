/*
 * Turns an EditText into a tap-to-pick field for a workflow form. It shows no cursor, takes no
 * focus from touch and draws a jump arrow on the right, so a tap reaches the click listener
 * installed by setWorkflowClick. Picked data arrives through setData: the first value is
 * displayed, and the second is what getParams reports under the flow type's property id.
 * verification and getParams read the flags set by isRequire and setFlowType, and clear() drops
 * both the text and the stored values.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.HashMap;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.workflow.BaseWorkflow;
import top.torrovio.foundation.workflow.FlowType;
import top.torrovio.foundation.workflow.WorkflowClick;

public class NavigatorItem extends AppCompatEditText implements BaseWorkflow {

    private FlowType mFlowType;
    private boolean mRequire;
    private String[] mParams = null;

    public NavigatorItem(Context context) {
        super(context);
        init();
    }

    public NavigatorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setCursorVisible(false);
        setFocusableInTouchMode(false);
        Drawable drawable = ResourceUtil.getDrawable(R.drawable.foundation_jump);
        // Drawables passed to setCompoundDrawables need explicit bounds, so this fixes the arrow
        // at 8×15dp.
        drawable.setBounds(0, 0, DisplayUtil.dpToPx(8), DisplayUtil.dpToPx(15));
        setCompoundDrawables(null, null, drawable, null);
        setBackground(new ColorDrawable(Color.WHITE));
        setTextColor(ResourceUtil.getColor(R.color.foundation_color_282828));
        setHintTextColor(ResourceUtil.getColor(R.color.foundation_color_8F8F8F));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setPadding(DisplayUtil.dpToPx(16), 0, DisplayUtil.dpToPx(16), 0);
    }

    @Override
    public String verification() {
        // Optional fields always pass. A required field fails only when its text is empty, and the
        // message it returns depends on the flow type; a null flow type or any other type gets the
        // handler message.
        if (!mRequire) {
            return null;
        }
        if (TextUtils.isEmpty(getText().toString())) {
            if (mFlowType == FlowType.REGION_ID) {
                return ResourceUtil.getString(R.string.foundation_select_type);
            } else if (mFlowType == FlowType.AUDIT_ORG_ID) {
                return ResourceUtil.getString(R.string.foundation_select_org);
            } else {
                return ResourceUtil.getString(R.string.foundation_select_handler);
            }
        }
        return null;
    }

    @Override
    public HashMap<String, Object> getParams() {
        // With no data yet, the result is an empty map. Otherwise the second stored value, as in
        // setData(name, id), is keyed by the flow type's property id, so params needs at least two
        // entries and setFlowType must already have been called.
        if (ObjectUtils.isEmpty(mParams)) {
            return new HashMap<>();
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(mFlowType.getPropertyId(), mParams[1]);
        return hashMap;
    }

    @Override
    public void setData(String... params) {
        // Empty input is ignored and keeps any earlier selection; clear() is the way to reset the
        // field.
        if (ObjectUtils.isEmpty(params)) {
            return;
        }
        mParams = params;
        setText(params[0]);
    }

    @Override
    public void clear() {
        mParams = null;
        setText("");
    }

    @Override
    public void isRequire(boolean isRequire) {
        mRequire = isRequire;
    }

    @Override
    public void setFlowType(FlowType flowType) {
        this.mFlowType = flowType;
    }

    @Override
    public FlowType getFlowType() {
        return mFlowType;
    }

    @Override
    public void setWorkflowClick(WorkflowClick workflowClick) {
        // A null handler is ignored, leaving any listener already set in place.
        if (workflowClick == null) {
            return;
        }
        setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Reports this field, its flow type and the text shown at the moment of the tap.
                workflowClick.onWorkflowClick(NavigatorItem.this, mFlowType, getText().toString());
            }
        });
    }
}
