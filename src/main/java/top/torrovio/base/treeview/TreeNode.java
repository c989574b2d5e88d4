package top.torrovio.base.treeview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One node of a selectable tree: the entity it shows, its depth (level, 0 = top), its children
 * and its view state (expanded, selected, selectable, clickable, kept by a search).
 */
public class TreeNode implements Serializable {
  private NodeEntity nodeEntity;
  private Object value;
  private int level;
  private TreeNode parent;
  private List<TreeNode> children = new ArrayList<>();
  private boolean expanded;
  private boolean selected;
  private boolean canSelected = true;
  private boolean itemClickEnable = true;
  private boolean searchShowFlag = true;

  public TreeNode(NodeEntity nodeEntity, int level) {
    this.nodeEntity = nodeEntity;
    this.level = level;
  }

  /** The hidden top of a tree: no entity, level -1, so its children are level 0. */
  public static TreeNode root() {
    return new TreeNode(null, -1);
  }

  /** The top-level ancestor of node (the one right under the root), or null for a root. */
  public static TreeNode getNodeRoot(TreeNode node) {
    if (node == null || node.parent == null) {
      return null;
    }
    while (node.parent.parent != null) {
      node = node.parent;
    }
    return node;
  }

  public NodeEntity getNodeEntity() {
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

  public boolean hasChild() {
    return !children.isEmpty();
  }

  /** Adds the node at the end of the children and makes this node its parent; null is ignored. */
  public void addChild(TreeNode child) {
    if (child == null) {
      return;
    }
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
