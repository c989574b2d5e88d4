package top.torrovio.zhengzhiquality.entity;

/**
 * Same shape as qualitymanagement's AssignmentItemEntity.
 */
public class AssignmentItemEntity extends top.torrovio.qualitymanagement.entity.AssignmentItemEntity {
}
