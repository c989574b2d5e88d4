/*
 * Holds a work order's handle form: the current task, the repair kind, repair type and complaint
 * type chosen, and the option lists the form's rows pick from. Each TaskOutListBean is one outcome
 * tab: its VisiblePropertyListBean rows say which properties it shows and which must be filled,
 * and its audit lists give the users, roles, organisations and role users the order can go to.
 * RepairKindListBean, RepairPayTypeListBean and RepairTypeTreeBean fit option entries to the chip,
 * selector and tree interfaces they implement. Most fields have getters only.
 */
package top.torrovio.base.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.treeview.NodeEntity;
import top.torrovio.base.widget.process.RepairType;
import top.torrovio.base.widget.process.TabEntity;
import top.torrovio.base.widget.process.ViewType;
import top.torrovio.foundation.widget.commontab.CustomTabEntity;
import top.torrovio.foundation.widget.selector.ItemEntity;

/**
 * The handle form of a work order: one task-out entry (tab) per outcome with the rows it shows,
 * and the choices and current values the rows offer.
 */
public class ProcessEntity implements Serializable {
  private String taskDefId;
  /**
   * These current choices are plain ints, so they read 0 until a value is given.
   */
  private int repairKindId;
  private int repairTypeId;
  private int complaintTypeId;
  private boolean remind;
  private List<TaskOutListBean> taskOutList;
  private List<RepairKindListBean> repairKindList;
  private List<RepairPayTypeListBean> repairPayTypeList;
  /**
   * Both trees use RepairTypeTreeBean, whose value is the node id as text, so matching a node
   * against repairTypeId or complaintTypeId needs a conversion between String and int.
   */
  private List<RepairTypeTreeBean> repairTypeTree;
  private List<RepairTypeTreeBean> complaintTypeTree;
  /**
   * These four option lists reuse AuditListBean, so every option has an id, a name and a valueInt,
   * whichever of them a row reads.
   */
  private List<TaskOutListBean.AuditListBean> questionTypeList;
  private List<TaskOutListBean.AuditListBean> repairTimeTypeList;
  private List<TaskOutListBean.AuditListBean> kindList;
  private List<TaskOutListBean.AuditListBean> repairProblemTypeList;
  /**
   * Roles carry their own selected flag, kept in each RoleListBean rather than in a field of this
   * form.
   */
  private List<RoleListBean> roleList;

  public String getTaskDefId() {
    return taskDefId;
  }

  public int getRepairKindId() {
    return repairKindId;
  }

  public int getRepairTypeId() {
    return repairTypeId;
  }

  public boolean isRemind() {
    return remind;
  }

  public List<TaskOutListBean> getTaskOutList() {
    return taskOutList;
  }

  public List<RepairKindListBean> getRepairKindList() {
    return repairKindList;
  }

  public List<RepairPayTypeListBean> getRepairPayTypeList() {
    return repairPayTypeList;
  }

  public List<RepairTypeTreeBean> getRepairTypeTree() {
    return repairTypeTree;
  }

  public int getComplaintTypeId() {
    return complaintTypeId;
  }

  public List<RepairTypeTreeBean> getComplaintTypeTree() {
    return complaintTypeTree;
  }

  public List<TaskOutListBean.AuditListBean> getQuestionTypeList() {
    return questionTypeList;
  }

  public List<TaskOutListBean.AuditListBean> getRepairTimeTypeList() {
    return repairTimeTypeList;
  }

  public List<TaskOutListBean.AuditListBean> getKindList() {
    return kindList;
  }

  public List<TaskOutListBean.AuditListBean> getRepairProblemTypeList() {
    return repairProblemTypeList;
  }

  public List<RoleListBean> getRoleList() {
    return roleList;
  }

  /** One outcome of the task, shown as a tab. */
  public static class TaskOutListBean implements TabEntity, CustomTabEntity, Serializable {
    private int id;
    private String outId;
    private String outName;
    private boolean isForward;
    private String targetTaskDefId;
    private List<VisiblePropertyListBean> visiblePropertyList;
    private List<AuditListBean> auditUserList;
    private List<AuditListBean> auditRoleList;
    private List<AuditListBean> auditOrgList;
    /**
     * Role users come as a tree of RepairTypeTreeBean nodes, not as a flat AuditListBean list like
     * the three lists above.
     */
    private List<RepairTypeTreeBean> auditRoleUserList;

    @Override
    public int getId() {
      return id;
    }

    @Override
    public String getOutId() {
      return outId;
    }

    @Override
    public String getOutName() {
      return outName;
    }

    public boolean isIsForward() {
      return isForward;
    }

    public String getTargetTaskDefId() {
      return targetTaskDefId;
    }

    /**
     * The tab's only setter; getViewTypeList reads the field on every call, so a list set here
     * shows on the next read.
     */
    public void setVisiblePropertyList(List<VisiblePropertyListBean> visiblePropertyList) {
      this.visiblePropertyList = visiblePropertyList;
    }

    /** The rows this tab shows; none when the list is missing. */
    @Override
    public List<ViewType> getViewTypeList() {
      // Each call returns a new list, so a caller can change it without touching the bean. Copying
      // also turns List<VisiblePropertyListBean> into List<ViewType>, which a plain cast cannot
      // do.
      return visiblePropertyList == null ? new ArrayList<>() : new ArrayList<>(visiblePropertyList);
    }

    public List<AuditListBean> getAuditUserList() {
      return auditUserList;
    }

    public List<AuditListBean> getAuditRoleList() {
      return auditRoleList;
    }

    public List<AuditListBean> getAuditOrgList() {
      return auditOrgList;
    }

    public List<RepairTypeTreeBean> getAuditRoleUserList() {
      return auditRoleUserList;
    }

    /** One row of the tab: the property it fills and whether it must be filled. */
    public static class VisiblePropertyListBean implements ViewType, Serializable {
      private boolean required;
      private String propertyId;

      /**
       * There are no setters, so a row keeps the required flag and property id given here.
       */
      public VisiblePropertyListBean(boolean required, String propertyId) {
        this.required = required;
        this.propertyId = propertyId;
      }

      @Override
      public String getPropertyId() {
        return propertyId;
      }

      @Override
      public boolean isRequired() {
        return required;
      }
    }

    /** One pickable person, role, organisation or question type. */
    public static class AuditListBean implements Serializable {
      private int id;
      private String name;
      private int valueInt;

      public int getId() {
        return id;
      }

      public String getName() {
        return name;
      }

      public int getValueInt() {
        return valueInt;
      }
    }
  }

  /** One repair-kind chip. */
  public static class RepairKindListBean implements RepairType, Serializable {
    private int valueInt;
    private String name;
    /**
     * selected is the only field this class lets change, through RepairType's setSelected; it is
     * false until set.
     */
    private boolean selected;

    @Override
    public int getValueInt() {
      return valueInt;
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    public boolean isSelected() {
      return selected;
    }

    @Override
    public void setSelected(boolean selected) {
      this.selected = selected;
    }
  }

  /** One pay type of the pay-type selector. */
  public static class RepairPayTypeListBean implements ItemEntity, Serializable {
    private int id;
    private String name;
    private int valueInt;

    /**
     * The arguments go in the order id, name, valueInt, matching the ItemEntity getters below.
     */
    public RepairPayTypeListBean(int id, String name, int valueInt) {
      this.id = id;
      this.name = name;
      this.valueInt = valueInt;
    }

    @Override
    public int getId() {
      return id;
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    public int getValueInt() {
      return valueInt;
    }
  }

  /** One node of the repair-type (or role-user) tree; value is the node's id as text. */
  public static class RepairTypeTreeBean implements NodeEntity, Serializable {
    private String value;
    private String title;
    /**
     * A node links to its parent by id text through parentId and to the nodes below it by
     * reference through children.
     */
    private String parentId;
    private List<RepairTypeTreeBean> children;

    public String getValue() {
      return value;
    }

    public String getTitle() {
      return title;
    }

    /** The tree rows show the title. */
    @Override
    public String getName() {
      // getName from NodeEntity returns title, so getName and getTitle always give the same
      // string.
      return title;
    }

    public String getParentId() {
      return parentId;
    }

    public List<RepairTypeTreeBean> getChildren() {
      return children;
    }
  }

  /** One pickable role. */
  public static class RoleListBean implements Serializable {
    private int id;
    private String name;
    /**
     * A role's selection state, changed only through setSelected.
     */
    private boolean selected;

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public boolean isSelected() {
      return selected;
    }

    public void setSelected(boolean selected) {
      this.selected = selected;
    }
  }
}
