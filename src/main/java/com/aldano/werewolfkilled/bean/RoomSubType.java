/*
 * Room categories a search can be limited to; MainActivity searches NORMAL.
 */
package com.aldano.werewolfkilled.bean;

/**
 * RoomSubType Class
 * 房间类型
 */

public enum RoomSubType {
    NORMAL, ADVANCED
}
