/*
 * Holds a payout account as text: a holder name, card and bank fields, and a QR code value.
 */
package net.qiujuer.italker.factory.model.member;

/**
 * The coach's payout (collection) account.
 */
public class BankModel {
    private String bank_id;
    private String name;
    private String bank_card;
    private String bank_name;
    private String open_bank;
    /**
     * Like every field here it has only a getter, so a missing key leaves null for the caller to
     * handle.
     */
    private String qr_code;

    public String getBank_id() {
        return bank_id;
    }

    public String getName() {
        return name;
    }

    public String getBank_card() {
        return bank_card;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getOpen_bank() {
        return open_bank;
    }

    public String getQr_code() {
        return qr_code;
    }

}
