package top.torrovio.feature.community.fragment;

import io.reactivex.Observable;

import java.util.LinkedList;

import top.torrovio.feature.community.api.CommunityApi;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * The community picker of the zhengzhi quality tasks: the same list screen over the quality task
 * communities.
 */
public class ZhengzhiQualityCommunityFragment extends CommunityFragment {

    public static ZhengzhiQualityCommunityFragment newInstance(boolean allCommunity, boolean finish, boolean modify) {
        return withArguments(new ZhengzhiQualityCommunityFragment(), allCommunity, finish, modify);
    }

    @Override
    protected Observable<ResponseBean<LinkedList<CommunityEntity>>> getSource() {
        return getApi(CommunityApi.class).getZhengzhiCommunityList();
    }
}
