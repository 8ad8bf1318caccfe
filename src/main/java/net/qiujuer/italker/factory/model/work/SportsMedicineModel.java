/*
 * Defines an empty class that carries no fields or behavior.
 */
package net.qiujuer.italker.factory.model.work;

public class SportsMedicineModel {

}
