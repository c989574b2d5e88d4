package top.torrovio.neighbor.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.plattysoft.leonids.CustomLikeView;

import top.torrovio.neighbor.R;

/**
 * A tap on a row's like view: the data position, the state the tap asks for, and the view, which
 * the listener updates once the server agreed.
 */
public interface PraiseCallBack {
    void onPraise(int position, boolean isPraise, CustomLikeView likeView);

    /** Shows the row's like state; a tap goes to the callback (when there is one) and changes nothing by itself. */
    static void bind(BaseViewHolder helper, int headerCount, boolean liked, int count, PraiseCallBack callBack) {
        CustomLikeView likeView = helper.getView(R.id.neighbor_like_view);
        likeView.setNormalImageIcon(R.drawable.icon_like_normal_black);
        likeView.setLike(liked, count);
        likeView.setClickCall(isLike -> {
            if (callBack != null) {
                callBack.onPraise(helper.getAdapterPosition() - headerCount, isLike, likeView);
            }
        }, true);
    }
}
