/*
 * Declares nothing, so a Gson-parsed instance carries no data.
 */
package net.qiujuer.italker.factory.model.mine;

public class RecruitCateModel {

}
