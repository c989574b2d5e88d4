package top.torrovio.zhengzhiquality.entity;

/**
 * Same shape as qualitymanagement's ProblemItemEntity.
 */
public class ProblemItemEntity extends top.torrovio.qualitymanagement.entity.ProblemItemEntity {
}
