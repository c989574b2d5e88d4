package top.torrovio.neighbor.adapter;

import com.plattysoft.leonids.CustomLikeView;

/**
 * A tap on a row's like view: the data position, the state the tap asks for, and the view, which
 * the listener updates once the server agreed.
 */
public interface PraiseCallBack {
    void onPraise(int position, boolean isPraise, CustomLikeView likeView);
}
