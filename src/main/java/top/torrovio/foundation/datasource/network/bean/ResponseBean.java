package top.torrovio.foundation.datasource.network.bean;

import top.torrovio.foundation.constants.Constants;

/**
 * The server's envelope {code, msg, data}. Only code 200 counts as success, with or without data.
 */
public class ResponseBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == Constants.NET_CODE.SUCCESS;
    }
}
