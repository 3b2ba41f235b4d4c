/*
 * Generic envelope that every request in TrackSearchActivity reads: an int status, a message and a
 * typed data payload.
 */
package com.belsatec.user.model;

// 所有接口的统一返回：code 200/251 成功，250 登录失效
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public T getData() { return data; }
}
