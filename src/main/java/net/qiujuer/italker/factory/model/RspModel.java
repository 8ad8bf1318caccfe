package net.qiujuer.italker.factory.model;

/**
 * The envelope of every reply: a code, a message and the payload. Only code 1 is a success.
 */
public class RspModel<T> {
    public static final int SUCCEED = 1;

    private int code;
    private String msg;
    private T data;

    public boolean success() {
        return code == SUCCEED;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
