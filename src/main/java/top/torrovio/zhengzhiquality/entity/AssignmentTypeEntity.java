package top.torrovio.zhengzhiquality.entity;

/**
 * Same shape as qualitymanagement's AssignmentTypeEntity.
 */
public class AssignmentTypeEntity extends top.torrovio.qualitymanagement.entity.AssignmentTypeEntity {
}
