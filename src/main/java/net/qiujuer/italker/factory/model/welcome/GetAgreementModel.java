package net.qiujuer.italker.factory.model.welcome;

/**
 * An agreement or policy page; content is HTML-escaped rich text.
 */
public class GetAgreementModel {
    private String content;

    public String getContent() {
        return content;
    }
}
