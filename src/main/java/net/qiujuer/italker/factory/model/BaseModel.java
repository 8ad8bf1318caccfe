/*
 * Fieldless type; the delPic and addPersonalInfo callbacks are typed with it.
 */
package net.qiujuer.italker.factory.model;

public class BaseModel {

}
