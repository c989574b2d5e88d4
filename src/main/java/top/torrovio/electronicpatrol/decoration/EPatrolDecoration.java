/*
 * Spaces the items of a grid-style RecyclerView: each item gets space pixels below it and to its
 * right, except items in the last of column columns, which get no right gap.
 */
package top.torrovio.electronicpatrol.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.foundation.utils.LogUtil;

public class EPatrolDecoration extends RecyclerView.ItemDecoration
{

    private int space;

    private int column;

    public EPatrolDecoration(int space, int column)
    {
        this.space = space;
        this.column = column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        outRect.bottom = space;
        LogUtil.d("11111l", "" + parent.getChildAdapterPosition(view));
        // 每行最后一列不留右边距
        if (parent.getChildAdapterPosition(view) % column != (column - 1))
        {
            outRect.right = space;
        } else
        {
            outRect.right = 0;
        }
    }
}
