package jp.quadevex.freegantt.data;

/**
 * 表示関係の情報を管理するクラスです。
 */
public class View {
}
