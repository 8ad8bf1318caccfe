package net.qiujuer.italker.factory.model.work;

/**
 * Reply of Applets/getMyAppointmentList. No caller reads a field of it, so it declares none.
 */
public class SelfEngagementModel {
}
