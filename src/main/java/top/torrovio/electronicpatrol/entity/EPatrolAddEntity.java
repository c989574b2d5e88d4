package top.torrovio.electronicpatrol.entity;

/**
 * Answer to a recorded check: the round it counted for, and, while the round goes on (planStatus
 * 1), the next location to visit.
 */
public class EPatrolAddEntity
{
    private int planStatus;

    private String nextLocationName;

    private int round;

    public int getPlanStatus()
    {
        return planStatus;
    }

    public String getNextLocationName()
    {
        return nextLocationName;
    }

    public int getRound()
    {
        return round;
    }
}
