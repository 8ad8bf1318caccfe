package net.qiujuer.italker.factory.model.work;

/**
 * Reply of index/isMoney. No caller reads a field of it, so it declares none.
 */
public class IsMoneyModel {
}
