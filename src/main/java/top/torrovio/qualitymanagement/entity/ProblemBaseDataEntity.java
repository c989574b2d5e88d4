/*
 * Read-only holder of the data a new problem needs: the community, a reduce-step text, the task
 * type code, whether a score is shown, the check tree and the lines. Only getters are declared.
 */
package top.torrovio.qualitymanagement.entity;

import java.util.List;

/**
 * Base data for raising a problem in a task.
 */
public class ProblemBaseDataEntity {

    private int communityId;
    private String communityName;
    private String reduceStep;
    private int taskType;
    private boolean showScore;
    /**
     * Each element is a root of the check tree; its items sit in that entity's own children list.
     */
    private List<ProblemCheckEntity> topicStandards;
    private List<LineEntity> lineList;

    public int getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getReduceStep() {
        return reduceStep;
    }

    public int getTaskType() {
        return taskType;
    }

    public boolean isShowScore() {
        return showScore;
    }

    public List<ProblemCheckEntity> getTopicStandards() {
        return topicStandards;
    }

    public List<LineEntity> getLineList() {
        return lineList;
    }
}
