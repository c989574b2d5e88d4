// Stand-in for SuperTextView's SuperButton: a button whose background is a rounded shape, optionally per state.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The shape comes from the attributes when any is set, or from the setters once setUseShape is
 * called. With the selector on, pressed and disabled states get their own colours.
 */
public class SuperButton extends AppCompatButton {

    private static final int UNSET = 0x00FFFFFF;

    private float cornersRadius;
    private int solidColor = UNSET;
    private int strokeWidth;
    private int strokeColor = UNSET;
    private boolean useSelector;
    private int selectorNormalColor = UNSET;
    private int selectorPressedColor = UNSET;
    private int selectorDisableColor = UNSET;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperButton);
        boolean shaped = a.getIndexCount() > 0;
        cornersRadius = a.getDimension(R.styleable.SuperButton_sCornersRadius, 0);
        solidColor = a.getColor(R.styleable.SuperButton_sSolidColor, UNSET);
        strokeWidth = a.getDimensionPixelSize(R.styleable.SuperButton_sStrokeWidth, 0);
        strokeColor = a.getColor(R.styleable.SuperButton_sStrokeColor, UNSET);
        useSelector = a.getBoolean(R.styleable.SuperButton_sUseSelector, false);
        selectorNormalColor = a.getColor(R.styleable.SuperButton_sSelectorNormalColor, UNSET);
        selectorPressedColor = a.getColor(R.styleable.SuperButton_sSelectorPressedColor, UNSET);
        selectorDisableColor = a.getColor(R.styleable.SuperButton_sSelectorDisableColor, UNSET);
        a.recycle();
        if (shaped) {
            setUseShape();
        }
    }

    /** The radius in dp. */
    public SuperButton setShapeCornersRadius(float radius) {
        cornersRadius = radius * getResources().getDisplayMetrics().density;
        return this;
    }

    public SuperButton setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public SuperButton setShapeUseSelector(boolean use) {
        useSelector = use;
        return this;
    }

    public SuperButton setShapeSelectorNormalColor(int color) {
        selectorNormalColor = color;
        return this;
    }

    public SuperButton setShapeSelectorPressedColor(int color) {
        selectorPressedColor = color;
        return this;
    }

    public SuperButton setShapeSelectorDisableColor(int color) {
        selectorDisableColor = color;
        return this;
    }

    /** Builds the background from the values set so far. */
    public void setUseShape() {
        if (!useSelector) {
            setBackground(shape(solidColor));
            return;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{-android.R.attr.state_enabled}, shape(or(selectorDisableColor, solidColor)));
        states.addState(new int[]{android.R.attr.state_pressed}, shape(or(selectorPressedColor, solidColor)));
        states.addState(new int[]{}, shape(or(selectorNormalColor, solidColor)));
        setBackground(states);
    }

    private static int or(int color, int fallback) {
        return color == UNSET ? fallback : color;
    }

    private Drawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        // Always a rounded rectangle in this stub; the library's SuperButton also takes a shape
        // type (oval, line, ring) and gradient colours.
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornersRadius);
        drawable.setColor(color == UNSET ? 0 : color);
        if (strokeWidth > 0 && strokeColor != UNSET) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
