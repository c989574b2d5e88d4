package top.torrovio.carpass.entity;

import java.util.List;

/**
 * One pass record, as the list and the detail receive it. statusId: 0 waiting for the property,
 * 1 approved by the property, 2 rejected, 3 released by the guard. The show flags say which review
 * buttons the logged-in user gets.
 */
public class CarPassListItemEntity {

  private int id;
  private String houseName;
  private String userName;
  private String phone;
  private String carryThings;
  private String mark;
  private String passDate;
  private String carNumber;
  private String ctDate;
  private int statusId;
  private String statusName;
  private String rejectReason;
  private List<String> userImage;
  private List<String> rejectImage;
  private boolean showWuye;
  private boolean showGuard;

  public int getId() {
    return id;
  }

  public String getHouseName() {
    return houseName;
  }

  public String getUserName() {
    return userName;
  }

  public String getPhone() {
    return phone;
  }

  public String getCarryThings() {
    return carryThings;
  }

  public String getMark() {
    return mark;
  }

  public String getPassDate() {
    return passDate;
  }

  public String getCarNumber() {
    return carNumber;
  }

  public String getCtDate() {
    return ctDate;
  }

  public int getStatusId() {
    return statusId;
  }

  public String getStatusName() {
    return statusName;
  }

  public String getRejectReason() {
    return rejectReason;
  }

  public List<String> getUserImage() {
    return userImage;
  }

  public List<String> getRejectImage() {
    return rejectImage;
  }

  public boolean isShowWuye() {
    return showWuye;
  }

  public boolean isShowGuard() {
    return showGuard;
  }
}
