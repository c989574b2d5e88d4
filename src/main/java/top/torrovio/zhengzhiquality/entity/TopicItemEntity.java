package top.torrovio.zhengzhiquality.entity;

/**
 * Same shape as qualitymanagement's TopicItemEntity.
 */
public class TopicItemEntity extends top.torrovio.qualitymanagement.entity.TopicItemEntity {
}
