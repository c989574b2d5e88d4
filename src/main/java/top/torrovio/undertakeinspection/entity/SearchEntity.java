/*
 * Groups the houses of one area under that area's name, as one element of the upcoming list that
 * GroupSearchFragment loads and hands to SearchAdapter.
 */
package top.torrovio.undertakeinspection.entity;

import java.util.List;

public class SearchEntity {

  private String areaName;
  private List<InspectionEntity> houseList;

  public String getAreaName() {
    return areaName;
  }

  public void setAreaName(String areaName) {
    this.areaName = areaName;
  }

  public List<InspectionEntity> getHouseList() {
    return houseList;
  }

  public void setHouseList(
      List<InspectionEntity> houseList) {
    this.houseList = houseList;
  }

}
