package net.qiujuer.genius.kit.handler.runable;

/**
 * Stand-in for Genius-Android's kit-handler, written from the app's calls: work handed to Run.
 */
public interface Action {
    void call();
}
