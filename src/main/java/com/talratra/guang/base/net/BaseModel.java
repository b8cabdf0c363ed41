/*
 * Base for network response models: a numeric code and a success flag, reading 0 and false until
 * set.
 */
package com.talratra.guang.base.net;

public class BaseModel {

    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
