package top.torrovio.zhengzhiquality.entity;

/**
 * Same shape as qualitymanagement's LineEntity.
 */
public class LineEntity extends top.torrovio.qualitymanagement.entity.LineEntity {
}
