/*
 * Holds a single flag telling whether an add action should be shown.
 */
package top.torrovio.qualitymanagement.entity;

public class ButtonShowEntity {

    private boolean showAdd;

    public boolean isShowAdd() {
        return showAdd;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }
}
