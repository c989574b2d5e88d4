package top.torrovio.zhengzhiquality.entity;

import java.util.List;

/**
 * Choices offered by the problem search screen.
 */
public class ProblemSearchEntity {

    private List<LineEntity> lineList;

    public List<LineEntity> getLineList() {
        return lineList;
    }
}
