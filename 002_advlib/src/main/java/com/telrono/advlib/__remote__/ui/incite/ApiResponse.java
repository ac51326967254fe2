/*
 * Holds a server reply as a numeric code, a message, a success flag and a separate status number.
 * Each has a getter and setter with no checks, and the fields stay 0, null and false until set.
 */
package com.telrono.advlib.__remote__.ui.incite;

public class ApiResponse {
    private int code;
    private String message;
    private boolean success;
    private int status;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ResponseBody{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
