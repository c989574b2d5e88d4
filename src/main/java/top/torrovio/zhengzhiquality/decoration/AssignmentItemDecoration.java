/*
 * Keeps the parent class's spacing logic under this package's name; the space value passes
 * straight through.
 */
package top.torrovio.zhengzhiquality.decoration;

/**
 * Same spacing as qualitymanagement's AssignmentItemDecoration.
 */
public class AssignmentItemDecoration extends top.torrovio.qualitymanagement.decoration.AssignmentItemDecoration {
    public AssignmentItemDecoration(int space) {
        super(space);
    }
}
