package net.qiujuer.italker.factory.model.mine;

/**
 * "Make money" products; no screen reads its fields.
 */
public class MakeMoneyListModel {
}
