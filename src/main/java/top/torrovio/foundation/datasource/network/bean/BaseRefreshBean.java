package top.torrovio.foundation.datasource.network.bean;

import java.util.List;

/**
 * One page of a paged list: the rows and whether another page follows.
 */
public class BaseRefreshBean<E> {

    private List<E> list;
    private boolean hasNext;

    public List<E> getList() {
        return list;
    }

    public void setList(List<E> list) {
        this.list = list;
    }

    public boolean hasNext() {
        return hasNext;
    }
}
