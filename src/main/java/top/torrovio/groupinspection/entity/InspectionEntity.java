/*
 * Holds one house or public area from the group inspection house list, as
 * GroupInspectionApi.getHouse returns it, and offers it to InspectionRoomAdapter through the UI
 * interface: getStatus gives the stored status and getTitle the area name.
 */
package top.torrovio.groupinspection.entity;

import top.torrovio.base.adapter.InspectionRoomAdapter;

public class InspectionEntity implements InspectionRoomAdapter.UI {

  private int isHardbound;
  private boolean isPublicArea;
  private String areaName;
  private int id;
  private boolean showAdoptBtn;
  private int status;

  public int getIsHardbound() {
    return isHardbound;
  }

  public void setIsHardbound(int isHardbound) {
    this.isHardbound = isHardbound;
  }

  public boolean isPublicArea() {
    return isPublicArea;
  }

  public void setPublicArea(boolean publicArea) {
    isPublicArea = publicArea;
  }

  public String getAreaName() {
    return areaName;
  }

  public void setAreaName(String areaName) {
    this.areaName = areaName;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public boolean isShowAdoptBtn() {
    return showAdoptBtn;
  }

  public void setShowAdoptBtn(boolean showAdoptBtn) {
    this.showAdoptBtn = showAdoptBtn;
  }

  /**
   * Returns whatever was last set; no range is checked here.
   */
  @Override
  public int getStatus() {
    return this.status;
  }

  /**
   * There is no separate title field; the title is areaName, so setAreaName changes it too.
   */
  @Override
  public String getTitle() {
    return this.areaName;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
