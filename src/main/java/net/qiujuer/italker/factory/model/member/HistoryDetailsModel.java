/*
 * Empty model that declares no fields, so parsing into it keeps no data.
 */
package net.qiujuer.italker.factory.model.member;

public class HistoryDetailsModel {

}
