package top.torrovio.zhengzhiquality.entity;

/**
 * Same shape as qualitymanagement's AssignmentStatusItemEntity.
 */
public class AssignmentStatusItemEntity extends top.torrovio.qualitymanagement.entity.AssignmentStatusItemEntity {
}
