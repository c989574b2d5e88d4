package top.torrovio.electronicpatrol.decoration;

import top.torrovio.base.adapter.SpaceItemDecoration;

/**
 * Gap of space pixels between the rows of a one-column list.
 */
public class EPatrolRouteDecoration extends SpaceItemDecoration
{
    public EPatrolRouteDecoration(int space)
    {
        super(0, space, 1);
    }
}
