package net.qiujuer.italker.utils;

/**
 * Implemented by the account screen: switches between its login and register/reset parts.
 */
public interface AccountTrigger {
    void triggerView();
}
