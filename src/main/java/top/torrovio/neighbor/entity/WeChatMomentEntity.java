package top.torrovio.neighbor.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.base.widget.NineGridView;

/**
 * One neighbour moment as the feed, my moments and the details screen show it. Serializable, since
 * the publish screen hands the new moment back in a Bundle.
 */
public class WeChatMomentEntity implements Serializable {

    private int postId;
    private boolean top;
    private List<Image> imageList;
    private String avatar;
    private String nickname;
    private String ctDateStr;
    private String communityName;
    private String topicTitle;
    private String content;
    /** 1 when the moment is the logged-in user's own. */
    private int myPost;
    private int commentNum;
    private boolean manager;
    private boolean myPraise;
    private int praiseNum;

    public int getPostId() {
        return postId;
    }

    public boolean isTop() {
        return top;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getContent() {
        return content;
    }

    public int getMyPost() {
        return myPost;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public boolean isManager() {
        return manager;
    }

    public boolean hasMyPraise() {
        return myPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    /**
     * An image of the moment, as the publish screen sends it: the uploaded file's path and its
     * place in the grid.
     */
    public static class Image implements NineGridView.UI, Serializable {
        private String path;

        @Override
        public String getUrl() {
            return path;
        }

        @Override
        public String getOriginal() {
            return path;
        }
    }
}
