/*
 * Mutable holder for one boolean flag, which reads false until setShowAdd(true) is called.
 */
package top.torrovio.zhengzhiquality.entity;

public class ButtonShowEntity {

    private boolean showAdd;

    public boolean isShowAdd() {
        return showAdd;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }
}
