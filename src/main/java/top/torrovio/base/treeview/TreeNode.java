package top.torrovio.base.treeview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One node of a selectable tree: the entity it shows, its depth (level, 0 = top), its children
 * and its view state (expanded, selected, selectable, clickable, kept by a search).
 */
public class TreeNode implements Serializable {
  private Object nodeEntity;
  private Object value;
  private int level;
  private TreeNode parent;
  private List<TreeNode> children = new ArrayList<>();
  private boolean expanded;
  private boolean selected;
  private boolean canSelected = true;
  private boolean itemClickEnable = true;
  private boolean searchShowFlag = true;

  public TreeNode(Object nodeEntity, int level) {
    this.nodeEntity = nodeEntity;
    this.level = level;
  }

  public Object getNodeEntity() {
    return nodeEntity;
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }

  public int getLevel() {
    return level;
  }

  public TreeNode getParent() {
    return parent;
  }

  public List<TreeNode> getChildren() {
    return children;
  }

  /** Adds the node at the end of the children and makes this node its parent. */
  public void addChild(TreeNode child) {
    child.parent = this;
    children.add(child);
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isCanSelected() {
    return canSelected;
  }

  public void setCanSelected(boolean canSelected) {
    this.canSelected = canSelected;
  }

  public boolean isItemClickEnable() {
    return itemClickEnable;
  }

  public void setItemClickEnable(boolean itemClickEnable) {
    this.itemClickEnable = itemClickEnable;
  }

  public boolean isSearchShowFlag() {
    return searchShowFlag;
  }

  public void setSearchShowFlag(boolean searchShowFlag) {
    this.searchShowFlag = searchShowFlag;
  }
}
